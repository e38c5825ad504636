/*
 * Holds eight immutable values: a DeviceCompositeType, a SnoozeFor and six strings. An instance is
 * made only through Builder.build(), which forwards whatever the setters stored, null included, to
 * the private constructor. copyOfBuilder() prefills a CopyOfBuilder from an existing rule, so one
 * or more values can be changed to make a new rule. equals and hashCode both cover all eight
 * values, so two rules that differ in any field are unequal.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the SnoozeRule type in your schema. */
@SuppressWarnings("all")
public final class SnoozeRule {
  private final String id;
  /**
   * Equality and hashing of the rule rely on DeviceCompositeType's own equals and toString.
   */
  private final DeviceCompositeType device;
  private final String messageTypeID;
  private final String eventType;
  private final String ruleName;
  private final SnoozeFor snoozeFor;
  /**
   * Kept as plain text; nothing here parses it or compares it with any other time.
   */
  private final String snoozeUntil;
  private final String editorEmail;
  public String getId() {
      return id;
  }
  
  public DeviceCompositeType getDevice() {
      return device;
  }
  
  public String getMessageTypeId() {
      return messageTypeID;
  }
  
  public String getEventType() {
      return eventType;
  }
  
  public String getRuleName() {
      return ruleName;
  }
  
  public SnoozeFor getSnoozeFor() {
      return snoozeFor;
  }
  
  public String getSnoozeUntil() {
      return snoozeUntil;
  }
  
  public String getEditorEmail() {
      return editorEmail;
  }
  
  /**
   * The argument order must match Builder.build(); six of the eight parameters are Strings, so
   * swapping two of them would compile and store values in the wrong fields.
   */
  private SnoozeRule(String id, DeviceCompositeType device, String messageTypeID, String eventType, String ruleName, SnoozeFor snoozeFor, String snoozeUntil, String editorEmail) {
    this.id = id;
    this.device = device;
    this.messageTypeID = messageTypeID;
    this.eventType = eventType;
    this.ruleName = ruleName;
    this.snoozeFor = snoozeFor;
    this.snoozeUntil = snoozeUntil;
    this.editorEmail = editorEmail;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SnoozeRule snoozeRule = (SnoozeRule) obj;
      // Checks the eight values in declaration order with the null-safe ObjectsCompat.equals and
      // stops at the first mismatch; device and snoozeFor are compared by their own equals.
      return ObjectsCompat.equals(getId(), snoozeRule.getId()) &&
              ObjectsCompat.equals(getDevice(), snoozeRule.getDevice()) &&
              ObjectsCompat.equals(getMessageTypeId(), snoozeRule.getMessageTypeId()) &&
              ObjectsCompat.equals(getEventType(), snoozeRule.getEventType()) &&
              ObjectsCompat.equals(getRuleName(), snoozeRule.getRuleName()) &&
              ObjectsCompat.equals(getSnoozeFor(), snoozeRule.getSnoozeFor()) &&
              ObjectsCompat.equals(getSnoozeUntil(), snoozeRule.getSnoozeUntil()) &&
              ObjectsCompat.equals(getEditorEmail(), snoozeRule.getEditorEmail());
      }
  }
  
  @Override
   public int hashCode() {
    // Concatenates the text of all eight values with no separator, calling toString on device and
    // snoozeFor, and hashes that string. Rules equal in every field give the same string and the
    // same hash. Also, eventType "a" with ruleName "bc" and eventType "ab" with ruleName "c" give
    // one string when the rest match, so the hashes collide even though equals separates the
    // rules.
    return new StringBuilder()
      .append(getId())
      .append(getDevice())
      .append(getMessageTypeId())
      .append(getEventType())
      .append(getRuleName())
      .append(getSnoozeFor())
      .append(getSnoozeUntil())
      .append(getEditorEmail())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Hands the current eight values to the copy builder; the rule itself stays unchanged whatever
    // the copy builder later does.
    return new CopyOfBuilder(id,
      device,
      messageTypeID,
      eventType,
      ruleName,
      snoozeFor,
      snoozeUntil,
      editorEmail);
  }
  public interface BuildStep {
    SnoozeRule build();
    BuildStep id(String id);
    BuildStep device(DeviceCompositeType device);
    BuildStep messageTypeId(String messageTypeId);
    BuildStep eventType(String eventType);
    BuildStep ruleName(String ruleName);
    BuildStep snoozeFor(SnoozeFor snoozeFor);
    BuildStep snoozeUntil(String snoozeUntil);
    BuildStep editorEmail(String editorEmail);
  }
  

  /**
   * Each setter overwrites one field and returns this, so calls can be chained in any order. A
   * value set twice keeps the last one, and a value never set reaches the rule as null.
   */
  public static class Builder implements BuildStep {
    private String id;
    private DeviceCompositeType device;
    private String messageTypeID;
    private String eventType;
    private String ruleName;
    private SnoozeFor snoozeFor;
    private String snoozeUntil;
    private String editorEmail;
    public Builder() {
      
    }
    
    private Builder(String id, DeviceCompositeType device, String messageTypeID, String eventType, String ruleName, SnoozeFor snoozeFor, String snoozeUntil, String editorEmail) {
      this.id = id;
      this.device = device;
      this.messageTypeID = messageTypeID;
      this.eventType = eventType;
      this.ruleName = ruleName;
      this.snoozeFor = snoozeFor;
      this.snoozeUntil = snoozeUntil;
      this.editorEmail = editorEmail;
    }
    
    /**
     * No field is required: build() on a fresh Builder returns a rule whose eight values are all
     * null.
     */
    @Override
     public SnoozeRule build() {
        
        return new SnoozeRule(
          id,
          device,
          messageTypeID,
          eventType,
          ruleName,
          snoozeFor,
          snoozeUntil,
          editorEmail);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep device(DeviceCompositeType device) {
        this.device = device;
        return this;
    }
    
    @Override
     public BuildStep messageTypeId(String messageTypeId) {
        this.messageTypeID = messageTypeId;
        return this;
    }
    
    @Override
     public BuildStep eventType(String eventType) {
        this.eventType = eventType;
        return this;
    }
    
    @Override
     public BuildStep ruleName(String ruleName) {
        this.ruleName = ruleName;
        return this;
    }
    
    @Override
     public BuildStep snoozeFor(SnoozeFor snoozeFor) {
        this.snoozeFor = snoozeFor;
        return this;
    }
    
    @Override
     public BuildStep snoozeUntil(String snoozeUntil) {
        this.snoozeUntil = snoozeUntil;
        return this;
    }
    
    @Override
     public BuildStep editorEmail(String editorEmail) {
        this.editorEmail = editorEmail;
        return this;
    }
    
  }
  

  /**
   * Overrides every setter only to return CopyOfBuilder rather than BuildStep; the cast cannot
   * fail because the parent setter returns this. As an inner class it holds a reference to the
   * SnoozeRule that created it.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, DeviceCompositeType device, String messageTypeID, String eventType, String ruleName, SnoozeFor snoozeFor, String snoozeUntil, String editorEmail) {
      super(id, device, messageTypeID, eventType, ruleName, snoozeFor, snoozeUntil, editorEmail);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder device(DeviceCompositeType device) {
      return (CopyOfBuilder) super.device(device);
    }
    
    @Override
     public CopyOfBuilder messageTypeId(String messageTypeId) {
      return (CopyOfBuilder) super.messageTypeId(messageTypeId);
    }
    
    @Override
     public CopyOfBuilder eventType(String eventType) {
      return (CopyOfBuilder) super.eventType(eventType);
    }
    
    @Override
     public CopyOfBuilder ruleName(String ruleName) {
      return (CopyOfBuilder) super.ruleName(ruleName);
    }
    
    @Override
     public CopyOfBuilder snoozeFor(SnoozeFor snoozeFor) {
      return (CopyOfBuilder) super.snoozeFor(snoozeFor);
    }
    
    @Override
     public CopyOfBuilder snoozeUntil(String snoozeUntil) {
      return (CopyOfBuilder) super.snoozeUntil(snoozeUntil);
    }
    
    @Override
     public CopyOfBuilder editorEmail(String editorEmail) {
      return (CopyOfBuilder) super.editorEmail(editorEmail);
    }
    
  }
  
}
