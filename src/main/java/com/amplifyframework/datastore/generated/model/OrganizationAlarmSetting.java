/*
 * Holds ten alarm values in an object fixed once build() runs: an id and name, three string lists,
 * a creator, two settings URLs, an enable flag and a pause time. Values pass from builder() or
 * copyOfBuilder() through the BuildStep setters into Builder fields, then build() hands them to
 * the private constructor in one fixed order. The lists are kept by reference at every step, so a
 * builder, a copy and a built object can share the same list objects. equals and hashCode cover
 * all ten fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the OrganizationAlarmSetting type in your schema. */
@SuppressWarnings("all")
public final class OrganizationAlarmSetting {
  private final String alarmID;
  private final String alarmName;
  /**
   * The three lists are stored as given, without copying; a later change to a list passed in shows
   * through the getter and changes equals results.
   */
  private final List<String> events;
  private final List<String> actions;
  /**
   * A list of strings like events and actions; nothing here reads or checks its contents.
   */
  private final List<String> scheduleBitwise;
  private final String createdBy;
  /**
   * Named getSettingsURL, so its getter becomes getGetSettingsUrl() and its builder setter
   * getSettingsUrl(String), which stores rather than reads despite the get prefix.
   */
  private final String getSettingsURL;
  private final String putSettingsURL;
  /**
   * Boolean, so besides true and false it may be null when the builder never set it.
   */
  private final Boolean enable;
  /**
   * Plain text, never parsed here; its format is left to whoever fills it.
   */
  private final String pauseUntil;
  public String getAlarmId() {
      return alarmID;
  }
  
  public String getAlarmName() {
      return alarmName;
  }
  
  public List<String> getEvents() {
      return events;
  }
  
  public List<String> getActions() {
      return actions;
  }
  
  public List<String> getScheduleBitwise() {
      return scheduleBitwise;
  }
  
  public String getCreatedBy() {
      return createdBy;
  }
  
  public String getGetSettingsUrl() {
      return getSettingsURL;
  }
  
  public String getPutSettingsUrl() {
      return putSettingsURL;
  }
  
  public Boolean getEnable() {
      return enable;
  }
  
  public String getPauseUntil() {
      return pauseUntil;
  }
  
  private OrganizationAlarmSetting(String alarmID, String alarmName, List<String> events, List<String> actions, List<String> scheduleBitwise, String createdBy, String getSettingsURL, String putSettingsURL, Boolean enable, String pauseUntil) {
    this.alarmID = alarmID;
    this.alarmName = alarmName;
    this.events = events;
    this.actions = actions;
    this.scheduleBitwise = scheduleBitwise;
    this.createdBy = createdBy;
    this.getSettingsURL = getSettingsURL;
    this.putSettingsURL = putSettingsURL;
    this.enable = enable;
    this.pauseUntil = pauseUntil;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      OrganizationAlarmSetting organizationAlarmSetting = (OrganizationAlarmSetting) obj;
      // Lists match by the List contract, element by element in order, so the same events in
      // another order make two settings unequal.
      return ObjectsCompat.equals(getAlarmId(), organizationAlarmSetting.getAlarmId()) &&
              ObjectsCompat.equals(getAlarmName(), organizationAlarmSetting.getAlarmName()) &&
              ObjectsCompat.equals(getEvents(), organizationAlarmSetting.getEvents()) &&
              ObjectsCompat.equals(getActions(), organizationAlarmSetting.getActions()) &&
              ObjectsCompat.equals(getScheduleBitwise(), organizationAlarmSetting.getScheduleBitwise()) &&
              ObjectsCompat.equals(getCreatedBy(), organizationAlarmSetting.getCreatedBy()) &&
              ObjectsCompat.equals(getGetSettingsUrl(), organizationAlarmSetting.getGetSettingsUrl()) &&
              ObjectsCompat.equals(getPutSettingsUrl(), organizationAlarmSetting.getPutSettingsUrl()) &&
              ObjectsCompat.equals(getEnable(), organizationAlarmSetting.getEnable()) &&
              ObjectsCompat.equals(getPauseUntil(), organizationAlarmSetting.getPauseUntil());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined text of all ten fields, lists included through their string form.
    // Neighbouring string fields can blur: alarmId "a" with alarmName "bc" and alarmId "ab" with
    // alarmName "c" both write "abc".
    return new StringBuilder()
      .append(getAlarmId())
      .append(getAlarmName())
      .append(getEvents())
      .append(getActions())
      .append(getScheduleBitwise())
      .append(getCreatedBy())
      .append(getGetSettingsUrl())
      .append(getPutSettingsUrl())
      .append(getEnable())
      .append(getPauseUntil())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Passes the same list objects, so a list changed after copying is seen by both this setting and
   * the copy. A new list passed to a CopyOfBuilder setter replaces it only in the copy.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(alarmID,
      alarmName,
      events,
      actions,
      scheduleBitwise,
      createdBy,
      getSettingsURL,
      putSettingsURL,
      enable,
      pauseUntil);
  }
  /**
   * No setter is required and order is free; each returns BuildStep, and calling one twice keeps
   * the last value.
   */
  public interface BuildStep {
    OrganizationAlarmSetting build();
    BuildStep alarmId(String alarmId);
    BuildStep alarmName(String alarmName);
    BuildStep events(List<String> events);
    BuildStep actions(List<String> actions);
    BuildStep scheduleBitwise(List<String> scheduleBitwise);
    BuildStep createdBy(String createdBy);
    BuildStep getSettingsUrl(String getSettingsUrl);
    BuildStep putSettingsUrl(String putSettingsUrl);
    BuildStep enable(Boolean enable);
    BuildStep pauseUntil(String pauseUntil);
  }
  

  /**
   * Mutable value holder; each build() makes a new object from the current values, so one builder
   * can yield several settings.
   */
  public static class Builder implements BuildStep {
    private String alarmID;
    private String alarmName;
    private List<String> events;
    private List<String> actions;
    private List<String> scheduleBitwise;
    private String createdBy;
    private String getSettingsURL;
    private String putSettingsURL;
    private Boolean enable;
    private String pauseUntil;
    public Builder() {
      
    }
    
    /**
     * Private, reached only through CopyOfBuilder to start from an existing setting.
     */
    private Builder(String alarmID, String alarmName, List<String> events, List<String> actions, List<String> scheduleBitwise, String createdBy, String getSettingsURL, String putSettingsURL, Boolean enable, String pauseUntil) {
      this.alarmID = alarmID;
      this.alarmName = alarmName;
      this.events = events;
      this.actions = actions;
      this.scheduleBitwise = scheduleBitwise;
      this.createdBy = createdBy;
      this.getSettingsURL = getSettingsURL;
      this.putSettingsURL = putSettingsURL;
      this.enable = enable;
      this.pauseUntil = pauseUntil;
    }
    
    @Override
     public OrganizationAlarmSetting build() {
        
        // Nothing is validated; an unset field, list or flag arrives as null.
        return new OrganizationAlarmSetting(
          alarmID,
          alarmName,
          events,
          actions,
          scheduleBitwise,
          createdBy,
          getSettingsURL,
          putSettingsURL,
          enable,
          pauseUntil);
    }
    
    @Override
     public BuildStep alarmId(String alarmId) {
        this.alarmID = alarmId;
        return this;
    }
    
    @Override
     public BuildStep alarmName(String alarmName) {
        this.alarmName = alarmName;
        return this;
    }
    
    @Override
     public BuildStep events(List<String> events) {
        this.events = events;
        return this;
    }
    
    @Override
     public BuildStep actions(List<String> actions) {
        this.actions = actions;
        return this;
    }
    
    @Override
     public BuildStep scheduleBitwise(List<String> scheduleBitwise) {
        this.scheduleBitwise = scheduleBitwise;
        return this;
    }
    
    @Override
     public BuildStep createdBy(String createdBy) {
        this.createdBy = createdBy;
        return this;
    }
    
    /**
     * Despite the name this is a setter: it fills getSettingsURL and returns the builder.
     */
    @Override
     public BuildStep getSettingsUrl(String getSettingsUrl) {
        this.getSettingsURL = getSettingsUrl;
        return this;
    }
    
    @Override
     public BuildStep putSettingsUrl(String putSettingsUrl) {
        this.putSettingsURL = putSettingsUrl;
        return this;
    }
    
    @Override
     public BuildStep enable(Boolean enable) {
        this.enable = enable;
        return this;
    }
    
    @Override
     public BuildStep pauseUntil(String pauseUntil) {
        this.pauseUntil = pauseUntil;
        return this;
    }
    
  }
  

  /**
   * Inner class, so each copy keeps a reference to the setting that made it. Its setters narrow
   * the return type to CopyOfBuilder, so chains keep that type up to the inherited build().
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String alarmID, String alarmName, List<String> events, List<String> actions, List<String> scheduleBitwise, String createdBy, String getSettingsURL, String putSettingsURL, Boolean enable, String pauseUntil) {
      super(alarmID, alarmName, events, actions, scheduleBitwise, createdBy, getSettingsURL, putSettingsURL, enable, pauseUntil);
    }
    
    @Override
     public CopyOfBuilder alarmId(String alarmId) {
      return (CopyOfBuilder) super.alarmId(alarmId);
    }
    
    @Override
     public CopyOfBuilder alarmName(String alarmName) {
      return (CopyOfBuilder) super.alarmName(alarmName);
    }
    
    @Override
     public CopyOfBuilder events(List<String> events) {
      // Replaces the list reference held by this copy only; the source setting keeps its own list.
      return (CopyOfBuilder) super.events(events);
    }
    
    @Override
     public CopyOfBuilder actions(List<String> actions) {
      return (CopyOfBuilder) super.actions(actions);
    }
    
    @Override
     public CopyOfBuilder scheduleBitwise(List<String> scheduleBitwise) {
      return (CopyOfBuilder) super.scheduleBitwise(scheduleBitwise);
    }
    
    @Override
     public CopyOfBuilder createdBy(String createdBy) {
      return (CopyOfBuilder) super.createdBy(createdBy);
    }
    
    @Override
     public CopyOfBuilder getSettingsUrl(String getSettingsUrl) {
      return (CopyOfBuilder) super.getSettingsUrl(getSettingsUrl);
    }
    
    @Override
     public CopyOfBuilder putSettingsUrl(String putSettingsUrl) {
      return (CopyOfBuilder) super.putSettingsUrl(putSettingsUrl);
    }
    
    @Override
     public CopyOfBuilder enable(Boolean enable) {
      return (CopyOfBuilder) super.enable(enable);
    }
    
    @Override
     public CopyOfBuilder pauseUntil(String pauseUntil) {
      // Last override; its cast holds because the inherited setter returns this.
      return (CopyOfBuilder) super.pauseUntil(pauseUntil);
    }
    
  }
  
}
