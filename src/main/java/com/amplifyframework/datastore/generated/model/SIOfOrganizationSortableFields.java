/*
 * Seven constants; declaration order sets ordinals, id first and updatedAt last.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings("all")
public enum SIOfOrganizationSortableFields {
 id,
 companyName,
 phoneNumber,
 email,
 enableRemoteAccess,
 createdAt,
 updatedAt
}
