/*
 * Stand-in for the XMPP server's account store, which hands this web module its AuthRepository
 * when the module runs inside the server. That server is not part of this project, so this class
 * keeps the accounts in memory only: they are lost when the program stops.
 */
package telnolor.db;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AuthRepository {

	public enum AccountStatus {
		active,
		disabled
	}

	private static final class Account {
		private volatile String password;
		private volatile AccountStatus status = AccountStatus.active;
		private final Map<String, String> credentials = new ConcurrentHashMap<>();
	}

	private final Map<String, Account> accounts = new ConcurrentHashMap<>();
	private final Set<String> mechanisms;

	public AuthRepository(String... mechanisms) {
		this.mechanisms = Set.of(mechanisms);
	}

	public Set<String> getJids() {
		return Set.copyOf(accounts.keySet());
	}

	public boolean exists(String jid) {
		return accounts.containsKey(jid);
	}

	/** Adds an active account; false when the JID already has one. */
	public boolean addUser(String jid, String password) {
		Account account = new Account();
		account.password = password;
		return accounts.putIfAbsent(jid, account) == null;
	}

	public void removeUser(String jid) {
		accounts.remove(jid);
	}

	public AccountStatus getAccountStatus(String jid) {
		return account(jid).status;
	}

	public void setAccountStatus(String jid, AccountStatus status) {
		account(jid).status = status;
	}

	public void updatePassword(String jid, String password) {
		account(jid).password = password;
	}

	/** Stores the account's credential for a SASL mechanism, in place of any earlier one. */
	public void updateCredential(String jid, String mechanism, String value) {
		account(jid).credentials.put(mechanism, value);
	}

	public boolean isMechanismSupported(String mechanism) {
		return mechanisms.contains(mechanism);
	}

	private Account account(String jid) {
		Account account = accounts.get(jid);
		if (account == null) {
			throw new IllegalArgumentException("No account for " + jid);
		}
		return account;
	}
}
