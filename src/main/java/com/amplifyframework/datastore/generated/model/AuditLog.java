/*
 * Immutable audit record of nine string fields. Event category, event name, datetime, user and
 * username are required, while location, ip, target and details are optional. A staged builder
 * enforces the five required setters in that order, then offers build alongside the four optional
 * setters. copyOfBuilder reseeds a builder from an existing record so selected fields can change,
 * and equality compares all nine fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** AuditLog is an auto generated model sourced from GraphQL. */
@SuppressWarnings("all")
public final class AuditLog {
  private final String eventCategory;
  private final String eventName;
  private final String datetime;
  private final String user;
  private final String username;
  private final String location;
  private final String ip;
  private final String target;
  private final String details;
  
  private AuditLog(String eventCategory, String eventName, String datetime, String user, String username, String location, String ip, String target, String details) {
    this.eventCategory = eventCategory;
    this.eventName = eventName;
    this.datetime = datetime;
    this.user = user;
    this.username = username;
    this.location = location;
    this.ip = ip;
    this.target = target;
    this.details = details;
  }
  
  /**
   * Returned as the first step, so type checking allows build only after eventCategory, eventName,
   * datetime, user and username in that order.
   */
  public static EventCategoryStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(eventCategory,
      eventName,
      datetime,
      user,
      username,
      location,
      ip,
      target,
      details);
  }
  public interface EventCategoryStep {
    EventNameStep eventCategory(String eventCategory);
  }
  

  public interface EventNameStep {
    DatetimeStep eventName(String eventName);
  }
  

  public interface DatetimeStep {
    UserStep datetime(String datetime);
  }
  

  public interface UserStep {
    UsernameStep user(String user);
  }
  

  public interface UsernameStep {
    BuildStep username(String username);
  }
  

  /**
   * Optional setters return this same step, so they may be called in any order, repeatedly or not
   * at all, and the last value set wins.
   */
  public interface BuildStep {
    AuditLog build();
    BuildStep location(String location);
    BuildStep ip(String ip);
    BuildStep target(String target);
    BuildStep details(String details);
  }
  

  /**
   * One object implements every step and each setter returns this, so the step types only narrow
   * what the caller may call next.
   */
  public static class Builder implements EventCategoryStep, EventNameStep, DatetimeStep, UserStep, UsernameStep, BuildStep {
    private String eventCategory;
    private String eventName;
    private String datetime;
    private String user;
    private String username;
    private String location;
    private String ip;
    private String target;
    private String details;
    @Override
     public AuditLog build() {
        
        // Optional fields that were never set are passed as null.
        return new AuditLog(
          eventCategory,
          eventName,
          datetime,
          user,
          username,
          location,
          ip,
          target,
          details);
    }
    
    @Override
     public EventNameStep eventCategory(String eventCategory) {
        // Required setters throw NullPointerException on null before storing, leaving the builder
        // unchanged.
        Objects.requireNonNull(eventCategory);
        this.eventCategory = eventCategory;
        return this;
    }
    
    @Override
     public DatetimeStep eventName(String eventName) {
        Objects.requireNonNull(eventName);
        this.eventName = eventName;
        return this;
    }
    
    @Override
     public UserStep datetime(String datetime) {
        // Datetime is kept as text with no format check, so any non-null string is accepted.
        Objects.requireNonNull(datetime);
        this.datetime = datetime;
        return this;
    }
    
    @Override
     public UsernameStep user(String user) {
        Objects.requireNonNull(user);
        this.user = user;
        return this;
    }
    
    @Override
     public BuildStep username(String username) {
        Objects.requireNonNull(username);
        this.username = username;
        return this;
    }
    
    @Override
     public BuildStep location(String location) {
        // Optional setters skip the null check, so null clears a value set earlier.
        this.location = location;
        return this;
    }
    
    @Override
     public BuildStep ip(String ip) {
        this.ip = ip;
        return this;
    }
    
    @Override
     public BuildStep target(String target) {
        this.target = target;
        return this;
    }
    
    @Override
     public BuildStep details(String details) {
        this.details = details;
        return this;
    }
  }
  

  /**
   * Inner, not static, so it can be reached only through copyOfBuilder on an existing record.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String eventCategory, String eventName, String datetime, String user, String username, String location, String ip, String target, String details) {
      // Replays all nine stored values through the setters, so the required ones pass the null
      // checks again.
      super.eventCategory(eventCategory)
        .eventName(eventName)
        .datetime(datetime)
        .user(user)
        .username(username)
        .location(location)
        .ip(ip)
        .target(target)
        .details(details);
    }
    
    @Override
     public CopyOfBuilder eventCategory(String eventCategory) {
      // The casts keep each chained call typed as CopyOfBuilder, so any field, required ones
      // included, can be overwritten in any order before build.
      return (CopyOfBuilder) super.eventCategory(eventCategory);
    }
    
    @Override
     public CopyOfBuilder eventName(String eventName) {
      return (CopyOfBuilder) super.eventName(eventName);
    }
    
    @Override
     public CopyOfBuilder datetime(String datetime) {
      return (CopyOfBuilder) super.datetime(datetime);
    }
    
    @Override
     public CopyOfBuilder user(String user) {
      return (CopyOfBuilder) super.user(user);
    }
    
    @Override
     public CopyOfBuilder username(String username) {
      return (CopyOfBuilder) super.username(username);
    }
    
    @Override
     public CopyOfBuilder location(String location) {
      return (CopyOfBuilder) super.location(location);
    }
    
    @Override
     public CopyOfBuilder ip(String ip) {
      return (CopyOfBuilder) super.ip(ip);
    }
    
    @Override
     public CopyOfBuilder target(String target) {
      return (CopyOfBuilder) super.target(target);
    }
    
    @Override
     public CopyOfBuilder details(String details) {
      return (CopyOfBuilder) super.details(details);
    }
  }
  


  /**
   * Getters return the stored references as they are, and optional fields may be null.
   */
  public String getDatetime() {
      return datetime;
  }
  
  public String getDetails() {
      return details;
  }
  
  public String getEventCategory() {
      return eventCategory;
  }
  
  public String getEventName() {
      return eventName;
  }
  
  public String getIp() {
      return ip;
  }
  
  public String getLocation() {
      return location;
  }
  
  public String getTarget() {
      return target;
  }
  
  public String getUser() {
      return user;
  }
  
  public String getUsername() {
      return username;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AuditLog auditLog = (AuditLog) obj;
      // Compares fields in declaration order and stops at the first mismatch; ObjectsCompat.equals
      // counts two nulls as equal.
      return ObjectsCompat.equals(getEventCategory(), auditLog.getEventCategory()) &&
              ObjectsCompat.equals(getEventName(), auditLog.getEventName()) &&
              ObjectsCompat.equals(getDatetime(), auditLog.getDatetime()) &&
              ObjectsCompat.equals(getUser(), auditLog.getUser()) &&
              ObjectsCompat.equals(getUsername(), auditLog.getUsername()) &&
              ObjectsCompat.equals(getLocation(), auditLog.getLocation()) &&
              ObjectsCompat.equals(getIp(), auditLog.getIp()) &&
              ObjectsCompat.equals(getTarget(), auditLog.getTarget()) &&
              ObjectsCompat.equals(getDetails(), auditLog.getDetails());
      }
  }
  
  @Override
   public int hashCode() {
    // Hash of the nine values joined without separators, with the text "null" for each unset
    // field. For example, ip "1.2" with target "x" and ip "1." with target "2x" give the same
    // text, while equals still separates them.
    return new StringBuilder()
      .append(getEventCategory())
      .append(getEventName())
      .append(getDatetime())
      .append(getUser())
      .append(getUsername())
      .append(getLocation())
      .append(getIp())
      .append(getTarget())
      .append(getDetails())
      .toString()
      .hashCode();
  }
  

}
