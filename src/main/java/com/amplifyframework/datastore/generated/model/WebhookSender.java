package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the WebhookSender enum type in your schema. */
@SuppressWarnings("all")
public enum WebhookSender {
  /**
   * Declaration order fixes ordinal(), so reordering constants changes ordinal values.
   */
  CLOUD,
  DEVICE
}
