/*
 * Immutable time slot of a start string, an end string and a Boolean flag, each optional and
 * settable in any order through a single-step builder. build can follow builder() directly,
 * leaving unset fields null. copyOfBuilder produces a builder pre-filled with this instance's
 * values so single fields can be replaced, and equals and hashCode compare all three fields
 * through their getters.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

@SuppressWarnings("all")
public final class Schedule {
  /**
   * Stored as given; nothing here parses these strings or checks that startAt comes before endAt.
   */
  private final String startAt;
  private final String endAt;
  /**
   * Boxed Boolean with three states: true, false, or null when never set.
   */
  private final Boolean isPeriodical;
  private Schedule(String startAt, String endAt, Boolean isPeriodical) {
    this.startAt = startAt;
    this.endAt = endAt;
    this.isPeriodical = isPeriodical;
  }
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(startAt,
      endAt,
      isPeriodical);
  }
  public interface BuildStep {
    Schedule build();
    BuildStep startAt(String startAt);
    BuildStep endAt(String endAt);
    BuildStep isPeriodical(Boolean isPeriodical);
  }
  

  public static class Builder implements BuildStep {
    private String startAt;
    private String endAt;
    private Boolean isPeriodical;
    public Builder() {
      
    }
    
    private Builder(String startAt, String endAt, Boolean isPeriodical) {
      this.startAt = startAt;
      this.endAt = endAt;
      this.isPeriodical = isPeriodical;
    }
    
    @Override
     public Schedule build() {
        
        return new Schedule(
          startAt,
          endAt,
          isPeriodical);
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
    
    @Override
     public BuildStep isPeriodical(Boolean isPeriodical) {
        this.isPeriodical = isPeriodical;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    /**
     * No null checks here, so any instance, including one with all fields null, can be copied.
     */
    private CopyOfBuilder(String startAt, String endAt, Boolean isPeriodical) {
      super(startAt, endAt, isPeriodical);
    }
    
    @Override
     public CopyOfBuilder startAt(String startAt) {
      return (CopyOfBuilder) super.startAt(startAt);
    }
    
    @Override
     public CopyOfBuilder endAt(String endAt) {
      return (CopyOfBuilder) super.endAt(endAt);
    }
    
    @Override
     public CopyOfBuilder isPeriodical(Boolean isPeriodical) {
      return (CopyOfBuilder) super.isPeriodical(isPeriodical);
    }
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Schedule schedule = (Schedule) obj;
      return ObjectsCompat.equals(getStartAt(), schedule.getStartAt()) &&
              ObjectsCompat.equals(getEndAt(), schedule.getEndAt()) &&
              ObjectsCompat.equals(getIsPeriodical(), schedule.getIsPeriodical());
      }
  }
  
  @Override
   public int hashCode() {
    // Joins start, end and flag as text: "08:00", "17:00", true gives "08:0017:00true";
    // ScheduleConfig's hash reaches this value through Object.toString.
    return new StringBuilder()
      .append(getStartAt())
      .append(getEndAt())
      .append(getIsPeriodical())
      .toString()
      .hashCode();
  }
  
  public String getStartAt() {
    return startAt;
  }
  
  public String getEndAt() {
    return endAt;
  }
  
  public Boolean getIsPeriodical() {
    return isPeriodical;
  }
  
}
