/*
 * Immutable pairing of a thing name with a ScheduleConfig, both required. builder() returns the
 * thingName step, whose result exposes only config, whose result exposes only build, so both
 * values must be set in that order before an instance exists. copyOfBuilder restarts from an
 * existing instance's values so either one can be replaced, and equals and hashCode compare both
 * fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

@SuppressWarnings("all")
public final class RecordingConfig {
  private final String thingName;
  private final ScheduleConfig config;
  private RecordingConfig(String thingName, ScheduleConfig config) {
    this.thingName = thingName;
    this.config = config;
  }
  public static ThingNameStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(thingName,
      config);
  }
  public interface ThingNameStep {
    ConfigStep thingName(String thingName);
  }
  

  public interface ConfigStep {
    BuildStep config(ScheduleConfig config);
  }
  

  public interface BuildStep {
    RecordingConfig build();
  }
  

  /**
   * Implements all three step interfaces at once; each setter returns this, and only the declared
   * return type narrows what a caller can call next.
   */
  public static class Builder implements ThingNameStep, ConfigStep, BuildStep {
    private String thingName;
    private ScheduleConfig config;
    public Builder() {
      
    }
    
    private Builder(String thingName, ScheduleConfig config) {
      this.thingName = thingName;
      this.config = config;
    }
    
    @Override
     public RecordingConfig build() {
        
        return new RecordingConfig(
          thingName,
          config);
    }
    
    @Override
     public ConfigStep thingName(String thingName) {
        // Null is rejected here and in config, so the fixed-order chain from builder() cannot
        // produce an instance with a missing field.
        Objects.requireNonNull(thingName);
        this.thingName = thingName;
        return this;
    }
    
    @Override
     public BuildStep config(ScheduleConfig config) {
        Objects.requireNonNull(config);
        this.config = config;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String thingName, ScheduleConfig config) {
      super(thingName, config);
      // Checked after super has copied the values, so copying an instance with a null field, such
      // as one from new Builder().build(), throws NullPointerException.
      Objects.requireNonNull(thingName);
      Objects.requireNonNull(config);
    }
    
    @Override
     public CopyOfBuilder thingName(String thingName) {
      return (CopyOfBuilder) super.thingName(thingName);
    }
    
    @Override
     public CopyOfBuilder config(ScheduleConfig config) {
      return (CopyOfBuilder) super.config(config);
    }
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      RecordingConfig recordingConfig = (RecordingConfig) obj;
      return ObjectsCompat.equals(getThingName(), recordingConfig.getThingName()) &&
              ObjectsCompat.equals(getConfig(), recordingConfig.getConfig());
      }
  }
  
  @Override
   public int hashCode() {
    // ScheduleConfig does not override toString, so append uses Object.toString, which embeds
    // ScheduleConfig.hashCode; two equal configs therefore give the same text and the same hash.
    return new StringBuilder()
      .append(getThingName())
      .append(getConfig())
      .toString()
      .hashCode();
  }
  
  public String getThingName() {
    return thingName;
  }
  
  public ScheduleConfig getConfig() {
    return config;
  }
  
}
