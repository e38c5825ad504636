package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the UserGroupRole enum type in your schema. */
@SuppressWarnings("all")
public enum UserGroupRole {
  /**
   * Declaration order fixes ordinal(), so reordering constants changes ordinal values.
   */
  SUPERVISOR,
  VIEWER,
  NONE
}
