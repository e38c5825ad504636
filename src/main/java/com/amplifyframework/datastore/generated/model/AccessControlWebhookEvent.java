/*
 * Records one access-control event as an immutable value of fourteen final fields. These include
 * the event and provider identifiers, the acting user, the affected object, a creation time kept
 * as text, an offset and any bound devices. Every field is optional: Builder stores whatever it
 * gets, including null, and build() passes those references into a new instance through the
 * private constructor. copyOfBuilder starts a CopyOfBuilder from an existing event so some fields
 * can change while the rest carry over. equals and hashCode are both driven by all fourteen
 * fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the AccessControlWebhookEvent type in your schema. */
@SuppressWarnings("all")
public final class AccessControlWebhookEvent {
  /**
   * Part of equality like every other field, so two events with the same id but different details
   * are unequal.
   */
  private final String id;
  private final String integrationId;
  private final String eventId;
  /**
   * Typed event kind. providerEventType beside it is a free string, and the two are stored
   * independently with no check that they agree.
   */
  private final AccessControlEventType eventType;
  private final String providerEventType;
  private final String actorId;
  private final String actorName;
  private final String actorEmail;
  private final AccessControlObjectType objectType;
  private final String objectId;
  private final String objectName;
  /**
   * Kept as text and never parsed here, so equality compares the exact characters rather than the
   * instants they may denote.
   */
  private final String createdTime;
  /**
   * Boxed so it can be null. Equality goes through Long.equals, so two separately boxed values of
   * 7 still match.
   */
  private final Long offset;
  /**
   * Stored by reference with no copy here, so edits to the list given to the builder appear in
   * this event.
   */
  private final List<AccessControlBindingDevice> bindingDevices;
  public String getId() {
      return id;
  }
  
  public String getIntegrationId() {
      return integrationId;
  }
  
  public String getEventId() {
      return eventId;
  }
  
  public AccessControlEventType getEventType() {
      return eventType;
  }
  
  public String getProviderEventType() {
      return providerEventType;
  }
  
  public String getActorId() {
      return actorId;
  }
  
  public String getActorName() {
      return actorName;
  }
  
  public String getActorEmail() {
      return actorEmail;
  }
  
  public AccessControlObjectType getObjectType() {
      return objectType;
  }
  
  public String getObjectId() {
      return objectId;
  }
  
  public String getObjectName() {
      return objectName;
  }
  
  public String getCreatedTime() {
      return createdTime;
  }
  
  public Long getOffset() {
      return offset;
  }
  
  public List<AccessControlBindingDevice> getBindingDevices() {
      return bindingDevices;
  }
  
  /**
   * Private, so build() is the only way in, and it assigns the arguments without checking them.
   */
  private AccessControlWebhookEvent(String id, String integrationId, String eventId, AccessControlEventType eventType, String providerEventType, String actorId, String actorName, String actorEmail, AccessControlObjectType objectType, String objectId, String objectName, String createdTime, Long offset, List<AccessControlBindingDevice> bindingDevices) {
    this.id = id;
    this.integrationId = integrationId;
    this.eventId = eventId;
    this.eventType = eventType;
    this.providerEventType = providerEventType;
    this.actorId = actorId;
    this.actorName = actorName;
    this.actorEmail = actorEmail;
    this.objectType = objectType;
    this.objectId = objectId;
    this.objectName = objectName;
    this.createdTime = createdTime;
    this.offset = offset;
    this.bindingDevices = bindingDevices;
  }
  
  /**
   * Accepts only the exact same runtime class, then compares all fourteen fields with
   * ObjectsCompat.equals, treating two nulls as equal. The && chain stops at the first mismatch.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AccessControlWebhookEvent accessControlWebhookEvent = (AccessControlWebhookEvent) obj;
      return ObjectsCompat.equals(getId(), accessControlWebhookEvent.getId()) &&
              ObjectsCompat.equals(getIntegrationId(), accessControlWebhookEvent.getIntegrationId()) &&
              ObjectsCompat.equals(getEventId(), accessControlWebhookEvent.getEventId()) &&
              ObjectsCompat.equals(getEventType(), accessControlWebhookEvent.getEventType()) &&
              ObjectsCompat.equals(getProviderEventType(), accessControlWebhookEvent.getProviderEventType()) &&
              ObjectsCompat.equals(getActorId(), accessControlWebhookEvent.getActorId()) &&
              ObjectsCompat.equals(getActorName(), accessControlWebhookEvent.getActorName()) &&
              ObjectsCompat.equals(getActorEmail(), accessControlWebhookEvent.getActorEmail()) &&
              ObjectsCompat.equals(getObjectType(), accessControlWebhookEvent.getObjectType()) &&
              ObjectsCompat.equals(getObjectId(), accessControlWebhookEvent.getObjectId()) &&
              ObjectsCompat.equals(getObjectName(), accessControlWebhookEvent.getObjectName()) &&
              ObjectsCompat.equals(getCreatedTime(), accessControlWebhookEvent.getCreatedTime()) &&
              ObjectsCompat.equals(getOffset(), accessControlWebhookEvent.getOffset()) &&
              ObjectsCompat.equals(getBindingDevices(), accessControlWebhookEvent.getBindingDevices());
      }
  }
  
  /**
   * Appends each field's text in declaration order, with null written as null, and hashes the
   * result. Field boundaries are lost: id "ab" with integrationId "c" and id "a" with
   * integrationId "bc" give the same text and hash when the rest match, while equals still
   * separates them.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getId())
      .append(getIntegrationId())
      .append(getEventId())
      .append(getEventType())
      .append(getProviderEventType())
      .append(getActorId())
      .append(getActorName())
      .append(getActorEmail())
      .append(getObjectType())
      .append(getObjectId())
      .append(getObjectName())
      .append(getCreatedTime())
      .append(getOffset())
      .append(getBindingDevices())
      .toString()
      .hashCode();
  }
  
  /**
   * Begins an empty builder. Nothing is required, so calling build() right away yields an event
   * whose fields are all null.
   */
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Passes every current field, in constructor order, to a new CopyOfBuilder. Calling setters on
   * it and then build() returns a new event; this one never changes, and fields not reset are
   * shared references, including bindingDevices.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      integrationId,
      eventId,
      eventType,
      providerEventType,
      actorId,
      actorName,
      actorEmail,
      objectType,
      objectId,
      objectName,
      createdTime,
      offset,
      bindingDevices);
  }
  /**
   * One interface covers all setters and build(), so they can be called in any order. Any setter
   * may be repeated, and the last value wins.
   */
  public interface BuildStep {
    AccessControlWebhookEvent build();
    BuildStep id(String id);
    BuildStep integrationId(String integrationId);
    BuildStep eventId(String eventId);
    BuildStep eventType(AccessControlEventType eventType);
    BuildStep providerEventType(String providerEventType);
    BuildStep actorId(String actorId);
    BuildStep actorName(String actorName);
    BuildStep actorEmail(String actorEmail);
    BuildStep objectType(AccessControlObjectType objectType);
    BuildStep objectId(String objectId);
    BuildStep objectName(String objectName);
    BuildStep createdTime(String createdTime);
    BuildStep offset(Long offset);
    BuildStep bindingDevices(List<AccessControlBindingDevice> bindingDevices);
  }
  

  /**
   * Holds the draft fields until build(). It is reusable: each build() makes a fresh event from
   * the current values, and later setter calls don't reach events already built.
   */
  public static class Builder implements BuildStep {
    private String id;
    private String integrationId;
    private String eventId;
    private AccessControlEventType eventType;
    private String providerEventType;
    private String actorId;
    private String actorName;
    private String actorEmail;
    private AccessControlObjectType objectType;
    private String objectId;
    private String objectName;
    private String createdTime;
    private Long offset;
    private List<AccessControlBindingDevice> bindingDevices;
    public Builder() {
      
    }
    
    /**
     * Preloads all fields at once; only CopyOfBuilder calls it, via super.
     */
    private Builder(String id, String integrationId, String eventId, AccessControlEventType eventType, String providerEventType, String actorId, String actorName, String actorEmail, AccessControlObjectType objectType, String objectId, String objectName, String createdTime, Long offset, List<AccessControlBindingDevice> bindingDevices) {
      this.id = id;
      this.integrationId = integrationId;
      this.eventId = eventId;
      this.eventType = eventType;
      this.providerEventType = providerEventType;
      this.actorId = actorId;
      this.actorName = actorName;
      this.actorEmail = actorEmail;
      this.objectType = objectType;
      this.objectId = objectId;
      this.objectName = objectName;
      this.createdTime = createdTime;
      this.offset = offset;
      this.bindingDevices = bindingDevices;
    }
    
    /**
     * Arguments go in the same order as the constructor parameters. Swapping two String arguments
     * would still compile and would put values into the wrong fields.
     */
    @Override
     public AccessControlWebhookEvent build() {
        
        return new AccessControlWebhookEvent(
          id,
          integrationId,
          eventId,
          eventType,
          providerEventType,
          actorId,
          actorName,
          actorEmail,
          objectType,
          objectId,
          objectName,
          createdTime,
          offset,
          bindingDevices);
    }
    
    /**
     * Each setter stores the value as is, null included, and returns this builder for chaining.
     */
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep integrationId(String integrationId) {
        this.integrationId = integrationId;
        return this;
    }
    
    @Override
     public BuildStep eventId(String eventId) {
        this.eventId = eventId;
        return this;
    }
    
    @Override
     public BuildStep eventType(AccessControlEventType eventType) {
        this.eventType = eventType;
        return this;
    }
    
    @Override
     public BuildStep providerEventType(String providerEventType) {
        this.providerEventType = providerEventType;
        return this;
    }
    
    @Override
     public BuildStep actorId(String actorId) {
        this.actorId = actorId;
        return this;
    }
    
    @Override
     public BuildStep actorName(String actorName) {
        this.actorName = actorName;
        return this;
    }
    
    @Override
     public BuildStep actorEmail(String actorEmail) {
        this.actorEmail = actorEmail;
        return this;
    }
    
    @Override
     public BuildStep objectType(AccessControlObjectType objectType) {
        this.objectType = objectType;
        return this;
    }
    
    @Override
     public BuildStep objectId(String objectId) {
        this.objectId = objectId;
        return this;
    }
    
    @Override
     public BuildStep objectName(String objectName) {
        this.objectName = objectName;
        return this;
    }
    
    @Override
     public BuildStep createdTime(String createdTime) {
        this.createdTime = createdTime;
        return this;
    }
    
    @Override
     public BuildStep offset(Long offset) {
        this.offset = offset;
        return this;
    }
    
    /**
     * Keeps the caller's list itself, so changing that list before or after build() alters what
     * the event holds.
     */
    @Override
     public BuildStep bindingDevices(List<AccessControlBindingDevice> bindingDevices) {
        this.bindingDevices = bindingDevices;
        return this;
    }
    
  }
  

  /**
   * Inner, non-static class, so each instance keeps a reference to the event that made it, and its
   * private constructor leaves copyOfBuilder as the only source. The overrides change nothing but
   * the return type, letting chained calls stay CopyOfBuilder. Each cast holds because the Builder
   * setter returns this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String integrationId, String eventId, AccessControlEventType eventType, String providerEventType, String actorId, String actorName, String actorEmail, AccessControlObjectType objectType, String objectId, String objectName, String createdTime, Long offset, List<AccessControlBindingDevice> bindingDevices) {
      super(id, integrationId, eventId, eventType, providerEventType, actorId, actorName, actorEmail, objectType, objectId, objectName, createdTime, offset, bindingDevices);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder integrationId(String integrationId) {
      return (CopyOfBuilder) super.integrationId(integrationId);
    }
    
    @Override
     public CopyOfBuilder eventId(String eventId) {
      return (CopyOfBuilder) super.eventId(eventId);
    }
    
    @Override
     public CopyOfBuilder eventType(AccessControlEventType eventType) {
      return (CopyOfBuilder) super.eventType(eventType);
    }
    
    @Override
     public CopyOfBuilder providerEventType(String providerEventType) {
      return (CopyOfBuilder) super.providerEventType(providerEventType);
    }
    
    @Override
     public CopyOfBuilder actorId(String actorId) {
      return (CopyOfBuilder) super.actorId(actorId);
    }
    
    @Override
     public CopyOfBuilder actorName(String actorName) {
      return (CopyOfBuilder) super.actorName(actorName);
    }
    
    @Override
     public CopyOfBuilder actorEmail(String actorEmail) {
      return (CopyOfBuilder) super.actorEmail(actorEmail);
    }
    
    @Override
     public CopyOfBuilder objectType(AccessControlObjectType objectType) {
      return (CopyOfBuilder) super.objectType(objectType);
    }
    
    @Override
     public CopyOfBuilder objectId(String objectId) {
      return (CopyOfBuilder) super.objectId(objectId);
    }
    
    @Override
     public CopyOfBuilder objectName(String objectName) {
      return (CopyOfBuilder) super.objectName(objectName);
    }
    
    @Override
     public CopyOfBuilder createdTime(String createdTime) {
      return (CopyOfBuilder) super.createdTime(createdTime);
    }
    
    @Override
     public CopyOfBuilder offset(Long offset) {
      return (CopyOfBuilder) super.offset(offset);
    }
    
    @Override
     public CopyOfBuilder bindingDevices(List<AccessControlBindingDevice> bindingDevices) {
      return (CopyOfBuilder) super.bindingDevices(bindingDevices);
    }
    
  }
  
}
