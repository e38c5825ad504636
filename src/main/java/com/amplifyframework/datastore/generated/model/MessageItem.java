/*
 * Holds one message entry of nine fields, five of them required: source, eventID, time, type and
 * messageTypeID. builder() returns the Builder typed as SourceStep, and each step interface
 * exposes only the next setter. A caller must therefore set source, eventId, time, type and
 * messageTypeId in that order before reaching BuildStep, where name, localtime, starttime and
 * thumbnails3key are optional and build() becomes available. Each required setter throws
 * NullPointerException on null. copyOfBuilder() skips the step order, because CopyOfBuilder
 * exposes every setter at once.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the MessageItem type in your schema. */
@SuppressWarnings("all")
public final class MessageItem {
  private final DeviceCompositeType source;
  private final String eventID;
  private final Double time;
  private final String type;
  private final String messageTypeID;
  private final String name;
  private final Double localtime;
  private final Double starttime;
  private final String thumbnails3key;
  public DeviceCompositeType getSource() {
      return source;
  }
  
  public String getEventId() {
      return eventID;
  }
  
  public Double getTime() {
      return time;
  }
  
  public String getType() {
      return type;
  }
  
  public String getMessageTypeId() {
      return messageTypeID;
  }
  
  public String getName() {
      return name;
  }
  
  public Double getLocaltime() {
      return localtime;
  }
  
  public Double getStarttime() {
      return starttime;
  }
  
  public String getThumbnails3key() {
      return thumbnails3key;
  }
  
  private MessageItem(DeviceCompositeType source, String eventID, Double time, String type, String messageTypeID, String name, Double localtime, Double starttime, String thumbnails3key) {
    this.source = source;
    this.eventID = eventID;
    this.time = time;
    this.type = type;
    this.messageTypeID = messageTypeID;
    this.name = name;
    this.localtime = localtime;
    this.starttime = starttime;
    this.thumbnails3key = thumbnails3key;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      MessageItem messageItem = (MessageItem) obj;
      // Compares all nine fields, optional ones included, in declaration order; Double fields go
      // through Double.equals, so a time of NaN equals NaN while 0.0 and -0.0 differ.
      return ObjectsCompat.equals(getSource(), messageItem.getSource()) &&
              ObjectsCompat.equals(getEventId(), messageItem.getEventId()) &&
              ObjectsCompat.equals(getTime(), messageItem.getTime()) &&
              ObjectsCompat.equals(getType(), messageItem.getType()) &&
              ObjectsCompat.equals(getMessageTypeId(), messageItem.getMessageTypeId()) &&
              ObjectsCompat.equals(getName(), messageItem.getName()) &&
              ObjectsCompat.equals(getLocaltime(), messageItem.getLocaltime()) &&
              ObjectsCompat.equals(getStarttime(), messageItem.getStarttime()) &&
              ObjectsCompat.equals(getThumbnails3key(), messageItem.getThumbnails3key());
      }
  }
  
  @Override
   public int hashCode() {
    // The hash text joins all nine values; for example, time 1.0 appends "1.0" and an unset name
    // appends "null", so instances that differ only in a null name versus the name "null" hash
    // alike but are unequal.
    return new StringBuilder()
      .append(getSource())
      .append(getEventId())
      .append(getTime())
      .append(getType())
      .append(getMessageTypeId())
      .append(getName())
      .append(getLocaltime())
      .append(getStarttime())
      .append(getThumbnails3key())
      .toString()
      .hashCode();
  }
  
  /**
   * Returning SourceStep rather than Builder hides every setter except source, which starts the
   * fixed order of required fields.
   */
  public static SourceStep builder() {
      return new Builder();
  }
  
  /**
   * Passes all nine values by position, so the order must match the CopyOfBuilder constructor;
   * neighbouring parameters of the same type would still compile if swapped.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(source,
      eventID,
      time,
      type,
      messageTypeID,
      name,
      localtime,
      starttime,
      thumbnails3key);
  }
  public interface SourceStep {
    EventIdStep source(DeviceCompositeType source);
  }
  

  public interface EventIdStep {
    TimeStep eventId(String eventId);
  }
  

  public interface TimeStep {
    TypeStep time(Double time);
  }
  

  public interface TypeStep {
    MessageTypeIdStep type(String type);
  }
  

  public interface MessageTypeIdStep {
    BuildStep messageTypeId(String messageTypeId);
  }
  

  /**
   * Reached only after all five required setters; the optional setters here return BuildStep, so
   * they can be chained in any order or skipped.
   */
  public interface BuildStep {
    MessageItem build();
    BuildStep name(String name);
    BuildStep localtime(Double localtime);
    BuildStep starttime(Double starttime);
    BuildStep thumbnails3key(String thumbnails3key);
  }
  

  /**
   * One object implements every step interface, and each setter returns this typed as the next
   * step, so the order is enforced only by the declared return types.
   */
  public static class Builder implements SourceStep, EventIdStep, TimeStep, TypeStep, MessageTypeIdStep, BuildStep {
    private DeviceCompositeType source;
    private String eventID;
    private Double time;
    private String type;
    private String messageTypeID;
    private String name;
    private Double localtime;
    private Double starttime;
    private String thumbnails3key;
    /**
     * Starts with every field null; build() itself checks nothing, so required fields are non-null
     * only because the steps force their setters to run first.
     */
    public Builder() {
      
    }
    
    private Builder(DeviceCompositeType source, String eventID, Double time, String type, String messageTypeID, String name, Double localtime, Double starttime, String thumbnails3key) {
      this.source = source;
      this.eventID = eventID;
      this.time = time;
      this.type = type;
      this.messageTypeID = messageTypeID;
      this.name = name;
      this.localtime = localtime;
      this.starttime = starttime;
      this.thumbnails3key = thumbnails3key;
    }
    
    @Override
     public MessageItem build() {
        
        // No check happens here; required fields are non-null only because the required setters
        // have run, or because CopyOfBuilder's constructor checked them.
        return new MessageItem(
          source,
          eventID,
          time,
          type,
          messageTypeID,
          name,
          localtime,
          starttime,
          thumbnails3key);
    }
    
    @Override
     public EventIdStep source(DeviceCompositeType source) {
        // Throws NullPointerException before the field is assigned, so a rejected call leaves the
        // Builder's earlier value in place.
        Objects.requireNonNull(source);
        this.source = source;
        return this;
    }
    
    @Override
     public TimeStep eventId(String eventId) {
        Objects.requireNonNull(eventId);
        this.eventID = eventId;
        return this;
    }
    
    @Override
     public TypeStep time(Double time) {
        Objects.requireNonNull(time);
        this.time = time;
        return this;
    }
    
    @Override
     public MessageTypeIdStep type(String type) {
        Objects.requireNonNull(type);
        this.type = type;
        return this;
    }
    
    @Override
     public BuildStep messageTypeId(String messageTypeId) {
        Objects.requireNonNull(messageTypeId);
        this.messageTypeID = messageTypeId;
        return this;
    }
    
    /**
     * Optional fields accept null; calling name(null) clears a name that CopyOfBuilder copied in.
     */
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep localtime(Double localtime) {
        this.localtime = localtime;
        return this;
    }
    
    @Override
     public BuildStep starttime(Double starttime) {
        this.starttime = starttime;
        return this;
    }
    
    @Override
     public BuildStep thumbnails3key(String thumbnails3key) {
        this.thumbnails3key = thumbnails3key;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(DeviceCompositeType source, String eventID, Double time, String type, String messageTypeID, String name, Double localtime, Double starttime, String thumbnails3key) {
      super(source, eventID, time, type, messageTypeID, name, localtime, starttime, thumbnails3key);
      // The private Builder constructor assigns without checks, so the required fields are
      // re-checked here; an instance built through the staged setters always passes, and a null
      // throws NullPointerException before the copy can be used.
      Objects.requireNonNull(source);
      Objects.requireNonNull(eventID);
      Objects.requireNonNull(time);
      Objects.requireNonNull(type);
      Objects.requireNonNull(messageTypeID);
    }
    
    /**
     * The overrides return CopyOfBuilder instead of the next step type, so on a copy any field,
     * required or optional, can be set in any order before build(); required setters still reject
     * null.
     */
    @Override
     public CopyOfBuilder source(DeviceCompositeType source) {
      return (CopyOfBuilder) super.source(source);
    }
    
    @Override
     public CopyOfBuilder eventId(String eventId) {
      return (CopyOfBuilder) super.eventId(eventId);
    }
    
    @Override
     public CopyOfBuilder time(Double time) {
      return (CopyOfBuilder) super.time(time);
    }
    
    @Override
     public CopyOfBuilder type(String type) {
      return (CopyOfBuilder) super.type(type);
    }
    
    @Override
     public CopyOfBuilder messageTypeId(String messageTypeId) {
      return (CopyOfBuilder) super.messageTypeId(messageTypeId);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
    @Override
     public CopyOfBuilder localtime(Double localtime) {
      return (CopyOfBuilder) super.localtime(localtime);
    }
    
    @Override
     public CopyOfBuilder starttime(Double starttime) {
      return (CopyOfBuilder) super.starttime(starttime);
    }
    
    @Override
     public CopyOfBuilder thumbnails3key(String thumbnails3key) {
      return (CopyOfBuilder) super.thumbnails3key(thumbnails3key);
    }
    
  }
  
}
