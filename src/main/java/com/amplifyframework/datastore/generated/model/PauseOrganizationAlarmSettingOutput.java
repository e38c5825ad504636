/*
 * Holds one pauseUntil string as an immutable value that can only be created through the Builder
 * returned by builder(). Callers set the value with pauseUntil(...) and then call build().
 * copyOfBuilder() starts a Builder seeded from an existing instance, so a changed copy can be made
 * without touching the original. Equality and hashing both depend on that single field.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the PauseOrganizationAlarmSettingOutput type in your schema. */
@SuppressWarnings("all")
public final class PauseOrganizationAlarmSettingOutput {
  private final String pauseUntil;
  public String getPauseUntil() {
      return pauseUntil;
  }
  
  /**
   * Private, so build() is the only way in; no check is made, so a null value is kept as given.
   */
  private PauseOrganizationAlarmSettingOutput(String pauseUntil) {
    this.pauseUntil = pauseUntil;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      PauseOrganizationAlarmSettingOutput pauseOrganizationAlarmSettingOutput = (PauseOrganizationAlarmSettingOutput) obj;
      return ObjectsCompat.equals(getPauseUntil(), pauseOrganizationAlarmSettingOutput.getPauseUntil());
      }
  }
  
  @Override
   public int hashCode() {
    // Appending a null field writes the text null, so a null pauseUntil and the string "null" hash
    // alike, though equals still tells them apart.
    return new StringBuilder()
      .append(getPauseUntil())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(pauseUntil);
  }
  public interface BuildStep {
    PauseOrganizationAlarmSettingOutput build();
    BuildStep pauseUntil(String pauseUntil);
  }
  

  public static class Builder implements BuildStep {
    private String pauseUntil;
    public Builder() {
      
    }
    
    private Builder(String pauseUntil) {
      this.pauseUntil = pauseUntil;
    }
    
    @Override
     public PauseOrganizationAlarmSettingOutput build() {
        
        return new PauseOrganizationAlarmSettingOutput(
          pauseUntil);
    }
    
    @Override
     public BuildStep pauseUntil(String pauseUntil) {
        this.pauseUntil = pauseUntil;
        return this;
    }
    
  }
  

  /**
   * Not static, so it can only be created through copyOfBuilder() on an existing instance.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String pauseUntil) {
      super(pauseUntil);
    }
    
    @Override
     public CopyOfBuilder pauseUntil(String pauseUntil) {
      return (CopyOfBuilder) super.pauseUntil(pauseUntil);
    }
    
  }
  
}
