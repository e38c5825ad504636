package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the Time type in your schema. */
@SuppressWarnings("all")
public final class Time {
  private final Integer unixTime;
  private final String timeStamp;
  public Integer getUnixTime() {
      return unixTime;
  }
  
  public String getTimeStamp() {
      return timeStamp;
  }
  
  /**
   * Private, so instances come only from the builder. All fields are final, so a Time cannot
   * change after build().
   */
  private Time(Integer unixTime, String timeStamp) {
    this.unixTime = unixTime;
    this.timeStamp = timeStamp;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Time time = (Time) obj;
      return ObjectsCompat.equals(getUnixTime(), time.getUnixTime()) &&
              ObjectsCompat.equals(getTimeStamp(), time.getTimeStamp());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined string forms, with null becoming "null". Different values can collide:
    // unixTime 12 with timeStamp "3" and unixTime 1 with timeStamp "23" both give "123". equals
    // still tells them apart.
    return new StringBuilder()
      .append(getUnixTime())
      .append(getTimeStamp())
      .toString()
      .hashCode();
  }
  
  /**
   * Returns the first step, so callers must set unixTime and then timeStamp before build() is
   * reachable.
   */
  public static UnixTimeStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns a builder prefilled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(unixTime,
      timeStamp);
  }
  public interface UnixTimeStep {
    TimeStampStep unixTime(Integer unixTime);
  }

  /** 
   * This is a step in the builder to create an instance of Time.
   */
  public interface TimeStampStep {
    BuildStep timeStamp(String timeStamp);
  }

  /** 
   * This is the final step in the builder to create an instance of Time.
   */
  public interface BuildStep {
    /** 
     * Build the Time instance.
     * @return An instance of Time.
     */
    Time build();
  }

  /** 
   * Step builder for {@link Time}; unixTime and timeStamp must be set, in that order.
   */
  public static class Builder implements UnixTimeStep, TimeStampStep, BuildStep { 
    private Integer unixTime;
    private String timeStamp;

    /**
     * Builder has an implicit public constructor, so a directly created Builder can build with
     * both fields still null.
     */
    @Override
    public Time build() {
        
        return new Time(
          unixTime,
          timeStamp);
    }

    @Override
    public TimeStampStep unixTime(Integer unixTime) {
        Objects.requireNonNull(unixTime);
        this.unixTime = unixTime;
        return this;
    }

    @Override
    public BuildStep timeStamp(String timeStamp) {
        Objects.requireNonNull(timeStamp);
        this.timeStamp = timeStamp;
        return this;
    }
  }

  /**
   * This is a non-static inner class, so each instance holds a reference to the Time it was copied
   * from.
   */
  @SuppressWarnings("unused")
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Integer unixTime,
      String timeStamp) {
      // Copying goes through the null-checking setters, so copying a Time whose fields are null
      // throws NullPointerException.
      super.unixTime(unixTime)
        .timeStamp(timeStamp);
    }

    @Override
    public CopyOfBuilder unixTime(Integer unixTime) {
        // The cast always succeeds because the superclass setter returns this.
        return (CopyOfBuilder) super.unixTime(unixTime);
    }

    @Override
    public CopyOfBuilder timeStamp(String timeStamp) {
        return (CopyOfBuilder) super.timeStamp(timeStamp);
    }
  }

}
