package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the VendorName enum type in your schema. */
@SuppressWarnings("all")
public enum VendorName {
  /**
   * Mixed-case constants: name() and valueOf() use exactly this spelling.
   */
  MarchNetworks,
  Telvelia
}
