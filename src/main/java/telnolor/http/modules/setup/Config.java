package telnolor.http.modules.setup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values that the setup wizard collects, one instance for the running program.
 */
public class Config {

	/** A class of the proprietary ACS component, present on the classpath only where ACS is installed. */
	private static final String ACS_CLASS = "telnolor.cluster.strategy.AdvancedClusteringStrategy";

	private String companyName;
	private String setupUser;
	private String setupPassword;

	public boolean installationContainsACS() {
		try {
			// Loading the class by name tells whether the component is on the classpath; a missing
			// class simply gives false.
			Class.forName(ACS_CLASS);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * The collected values as configuration text, each a {@code name = 'value'} line of a setup
	 * block named like the form field that collects it; values never entered are left out.
	 */
	public String getAsDsl() {
		// Insertion order keeps the output lines in this order.
		Map<String, String> values = new LinkedHashMap<>();
		values.put("companyName", companyName);
		values.put("username", setupUser);
		values.put("password", setupPassword);
		StringBuilder dsl = new StringBuilder("setup () {\n");
		values.forEach((name, value) -> {
			if (value != null && !value.isEmpty()) {
				// Backslashes are doubled before quotes are escaped; the other order would also
				// double the backslash added to each quote. O'Brien becomes 'O\'Brien'.
				dsl.append("    ").append(name).append(" = '").append(value.replace("\\", "\\\\").replace("'", "\\'")).append("'\n");
			}
		});
		return dsl.append("}\n").toString();
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getSetupUser() {
		return setupUser;
	}

	public void setSetupUser(String setupUser) {
		this.setupUser = setupUser;
	}

	public String getSetupPassword() {
		return setupPassword;
	}

	public void setSetupPassword(String setupPassword) {
		this.setupPassword = setupPassword;
	}
}
