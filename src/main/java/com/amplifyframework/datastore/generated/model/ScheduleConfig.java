/*
 * Immutable bundle of two lists of Schedule and one list of strings, each optional, built through
 * a single-step builder that allows build at any point and setters in any order. copyOfBuilder
 * starts a builder from the current lists, so one list can be swapped while the others are kept.
 * Equality compares the three lists element by element through List.equals, which in turn uses
 * Schedule.equals.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

@SuppressWarnings("all")
public final class ScheduleConfig {
  /**
   * Lists are kept by reference as passed in; changing them afterwards changes what the getters
   * return and what equals and hashCode see.
   */
  private final List<Schedule> recordingSchedules;
  private final List<Schedule> backupSchedules;
  /**
   * Strings are carried unparsed; nothing here relates them to backupSchedules or checks their
   * count or content.
   */
  private final List<String> backupSchedulesBitwise;
  private ScheduleConfig(List<Schedule> recordingSchedules, List<Schedule> backupSchedules, List<String> backupSchedulesBitwise) {
    this.recordingSchedules = recordingSchedules;
    this.backupSchedules = backupSchedules;
    this.backupSchedulesBitwise = backupSchedulesBitwise;
  }
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(recordingSchedules,
      backupSchedules,
      backupSchedulesBitwise);
  }
  public interface BuildStep {
    ScheduleConfig build();
    /**
     * Each setter on this step returns the same step, so the builder never narrows and build can
     * follow any subset of setters.
     */
    BuildStep recordingSchedules(List<Schedule> recordingSchedules);
    BuildStep backupSchedules(List<Schedule> backupSchedules);
    BuildStep backupSchedulesBitwise(List<String> backupSchedulesBitwise);
  }
  

  public static class Builder implements BuildStep {
    private List<Schedule> recordingSchedules;
    private List<Schedule> backupSchedules;
    private List<String> backupSchedulesBitwise;
    public Builder() {
      
    }
    
    private Builder(List<Schedule> recordingSchedules, List<Schedule> backupSchedules, List<String> backupSchedulesBitwise) {
      this.recordingSchedules = recordingSchedules;
      this.backupSchedules = backupSchedules;
      this.backupSchedulesBitwise = backupSchedulesBitwise;
    }
    
    @Override
     public ScheduleConfig build() {
        
        return new ScheduleConfig(
          recordingSchedules,
          backupSchedules,
          backupSchedulesBitwise);
    }
    
    @Override
     public BuildStep recordingSchedules(List<Schedule> recordingSchedules) {
        this.recordingSchedules = recordingSchedules;
        return this;
    }
    
    @Override
     public BuildStep backupSchedules(List<Schedule> backupSchedules) {
        this.backupSchedules = backupSchedules;
        return this;
    }
    
    @Override
     public BuildStep backupSchedulesBitwise(List<String> backupSchedulesBitwise) {
        this.backupSchedulesBitwise = backupSchedulesBitwise;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<Schedule> recordingSchedules, List<Schedule> backupSchedules, List<String> backupSchedulesBitwise) {
      // No field is required, so the copy performs no null checks.
      super(recordingSchedules, backupSchedules, backupSchedulesBitwise);
    }
    
    @Override
     public CopyOfBuilder recordingSchedules(List<Schedule> recordingSchedules) {
      return (CopyOfBuilder) super.recordingSchedules(recordingSchedules);
    }
    
    @Override
     public CopyOfBuilder backupSchedules(List<Schedule> backupSchedules) {
      return (CopyOfBuilder) super.backupSchedules(backupSchedules);
    }
    
    @Override
     public CopyOfBuilder backupSchedulesBitwise(List<String> backupSchedulesBitwise) {
      return (CopyOfBuilder) super.backupSchedulesBitwise(backupSchedulesBitwise);
    }
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      ScheduleConfig scheduleConfig = (ScheduleConfig) obj;
      // Null and an empty list differ: a config with recordingSchedules null is not equal to one
      // with an empty list.
      return ObjectsCompat.equals(getRecordingSchedules(), scheduleConfig.getRecordingSchedules()) &&
              ObjectsCompat.equals(getBackupSchedules(), scheduleConfig.getBackupSchedules()) &&
              ObjectsCompat.equals(getBackupSchedulesBitwise(), scheduleConfig.getBackupSchedulesBitwise());
      }
  }
  
  @Override
   public int hashCode() {
    // Each list appends its toString, such as "[a, b]" or "null"; Schedule does not override
    // toString, so each element appears through Object.toString, which embeds Schedule.hashCode
    // and keeps equal configs at equal hashes.
    return new StringBuilder()
      .append(getRecordingSchedules())
      .append(getBackupSchedules())
      .append(getBackupSchedulesBitwise())
      .toString()
      .hashCode();
  }
  
  public List<Schedule> getRecordingSchedules() {
    return recordingSchedules;
  }
  
  public List<Schedule> getBackupSchedules() {
    return backupSchedules;
  }
  
  public List<String> getBackupSchedulesBitwise() {
    return backupSchedulesBitwise;
  }
  
}
