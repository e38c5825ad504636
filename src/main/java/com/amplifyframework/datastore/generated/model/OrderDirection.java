package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the OrderDirection type in your schema. */
@SuppressWarnings("all")
public enum OrderDirection {
  /**
   * ASC is declared first, so its ordinal() is 0 and it sorts before DESC.
   */
  ASC,
  DESC
}
