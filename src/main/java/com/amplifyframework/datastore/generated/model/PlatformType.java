package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the PlatformType type in your schema. */
@SuppressWarnings("all")
public enum PlatformType {
  /**
   * Declaration order fixes ordinal(): ios is 0 and web is 4.
   */
  ios,
  iossandbox,
  iosbusiness,
  android,
  web
}
