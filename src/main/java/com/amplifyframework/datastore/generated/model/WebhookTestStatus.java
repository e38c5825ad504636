package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the WebhookTestStatus enum type in your schema. */
@SuppressWarnings("all")
public enum WebhookTestStatus {
  /**
   * Declaration order fixes ordinal(), so reordering constants changes ordinal values.
   */
  OK,
  ERROR,
  TIMEOUT
}
