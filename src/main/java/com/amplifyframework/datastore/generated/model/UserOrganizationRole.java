package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the UserOrganizationRole enum type in your schema. */
@SuppressWarnings("all")
public enum UserOrganizationRole {
  /**
   * Declaration order fixes ordinal(), so reordering constants changes ordinal values.
   */
  OWNER,
  ADMIN,
  USER,
  GUEST
}
