/*
 * Stores a start value and an end value as two strings in an immutable object. It is built through
 * Builder and copied with changes through copyOfBuilder(). The strings are kept exactly as given:
 * nothing here parses them or checks that the start comes before the end, and either may be null.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the TimelineSegment type in your schema. */
/** One recorded span of a Timeline, as ISO-8601 start and end times. */
@SuppressWarnings("all")
public final class TimelineSegment {
  private final String startAt;
  private final String endAt;
  public String getStartAt() {
      return startAt;
  }
  
  public String getEndAt() {
      return endAt;
  }
  
  private TimelineSegment(String startAt, String endAt) {
    this.startAt = startAt;
    this.endAt = endAt;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      TimelineSegment timelineSegment = (TimelineSegment) obj;
      // Both values compare as plain strings, so the same moment written in two different textual
      // forms counts as different.
      return ObjectsCompat.equals(getStartAt(), timelineSegment.getStartAt()) &&
              ObjectsCompat.equals(getEndAt(), timelineSegment.getEndAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes startAt then endAt joined with no separator. For example, ("a","bc") and ("ab","c")
    // both yield "abc" and so one hash, while equals still tells them apart.
    return new StringBuilder()
      .append(getStartAt())
      .append(getEndAt())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // The copy builder starts with both current values, so changing only endAt keeps this
    // segment's startAt.
    return new CopyOfBuilder(startAt,
      endAt);
  }
  public interface BuildStep {
    TimelineSegment build();
    BuildStep startAt(String startAt);
    BuildStep endAt(String endAt);
  }
  

  public static class Builder implements BuildStep {
    private String startAt;
    private String endAt;
    public Builder() {
      
    }
    
    private Builder(String startAt, String endAt) {
      this.startAt = startAt;
      this.endAt = endAt;
    }
    
    /**
     * Creates a new segment from whatever startAt and endAt hold, null for any never set, so each
     * call returns a separate object.
     */
    @Override
     public TimelineSegment build() {
        
        return new TimelineSegment(
          startAt,
          endAt);
    }
    
    @Override
     public BuildStep startAt(String startAt) {
        this.startAt = startAt;
        return this;
    }
    
    @Override
     public BuildStep endAt(String endAt) {
        this.endAt = endAt;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String startAt, String endAt) {
      super(startAt, endAt);
    }
    
    @Override
     public CopyOfBuilder startAt(String startAt) {
      return (CopyOfBuilder) super.startAt(startAt);
    }
    
    @Override
     public CopyOfBuilder endAt(String endAt) {
      return (CopyOfBuilder) super.endAt(endAt);
    }
    
  }
  
}
