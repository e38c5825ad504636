/*
 * Two constants; ASC has ordinal 0 and DESC has ordinal 1.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings("all")
public enum SortDirection {
 ASC,
 DESC
}
