package telnolor.http.jaxrs;

import java.util.List;

/**
 * One page of a list: its number, counted from 1, the page size, the size of the whole list and the
 * items shown on this page.
 */
public record Page<T>(int page, int pageSize, int total, List<T> items) {

	/** The number of pages that the whole list fills; an empty list still has one, empty, page. */
	public int pages() {
		// pageSize must be positive. The division rounds up, so 21 items at 10 a page fill 3
		// pages.
		return Math.max(1, (total + pageSize - 1) / pageSize);
	}
}
