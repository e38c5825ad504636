/*
 * Holds one immutable record of seven values: mac, name, organization id, thing name, type, auth
 * and volume. Records are made through a step builder that makes callers set every value once, in
 * that fixed order, before build becomes reachable. Each step method rejects null, so a record
 * built through the steps has no null field. copyOfBuilder seeds a CopyOfBuilder with the current
 * values, and its setters all return CopyOfBuilder, so any subset can be replaced in any order
 * before build. Equality and hashing compare all seven fields by value.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the OrganizationIPSpeaker type in your schema. */
@SuppressWarnings("all")
public final class OrganizationIPSpeaker {
  /**
   * Typed as MacStep, so mac is the only call available first; each step's return type exposes
   * just the next setter, and build appears only after volume.
   */
  public static MacStep builder() {
    return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // The CopyOfBuilder constructor null-checks every value passed here, so this throws
    // NullPointerException if any field is null.
    return new CopyOfBuilder(mac, name, organizationID, thingName, type, auth, volume);
  }
  
  /**
   * Private, so instances come from Builder.build; values are stored as given, without checks.
   */
  private OrganizationIPSpeaker(String mac, String name, String organizationID, String thingName, String type, String auth, Integer volume) {
    this.mac = mac;
    this.name = name;
    this.organizationID = organizationID;
    this.thingName = thingName;
    this.type = type;
    this.auth = auth;
    this.volume = volume;
  }
  

  private final String mac;
  private final String name;
  private final String organizationID;
  private final String thingName;
  private final String type;
  private final String auth;
  private final Integer volume;
  public String getMac() {
      return mac;
  }
  
  public String getName() {
      return name;
  }
  
  public String getOrganizationId() {
      return organizationID;
  }
  
  public String getThingName() {
      return thingName;
  }
  
  public String getType() {
      return type;
  }
  
  public String getAuth() {
      return auth;
  }
  
  public Integer getVolume() {
      return volume;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // Uses getClass rather than instanceof, so only exact OrganizationIPSpeaker instances can
      // compare equal.
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      OrganizationIPSpeaker organizationIPSpeaker = (OrganizationIPSpeaker) obj;
      // ObjectsCompat.equals treats two nulls as equal and null against non-null as unequal, so
      // null fields never throw here.
      return ObjectsCompat.equals(getMac(), organizationIPSpeaker.getMac()) &&
              ObjectsCompat.equals(getName(), organizationIPSpeaker.getName()) &&
              ObjectsCompat.equals(getOrganizationId(), organizationIPSpeaker.getOrganizationId()) &&
              ObjectsCompat.equals(getThingName(), organizationIPSpeaker.getThingName()) &&
              ObjectsCompat.equals(getType(), organizationIPSpeaker.getType()) &&
              ObjectsCompat.equals(getAuth(), organizationIPSpeaker.getAuth()) &&
              ObjectsCompat.equals(getVolume(), organizationIPSpeaker.getVolume());
      }
   }
   
   @Override
   public int hashCode() {
    // Hashes the concatenated string forms of all fields, with null appended as "null"; equal
    // records build the same string and so the same hash. Distinct records can share one: mac "ab"
    // with name "c" and mac "a" with name "bc" both begin "abc".
    return new StringBuilder()
      .append(getMac())
      .append(getName())
      .append(getOrganizationId())
      .append(getThingName())
      .append(getType())
      .append(getAuth())
      .append(getVolume())
      .toString()
      .hashCode();
   }
  
  public interface MacStep {
    NameStep mac(String mac);
  }
  

  public interface NameStep {
    OrganizationIdStep name(String name);
  }
  

  public interface OrganizationIdStep {
    ThingNameStep organizationId(String organizationId);
  }
  

  public interface ThingNameStep {
    TypeStep thingName(String thingName);
  }
  

  public interface TypeStep {
    AuthStep type(String type);
  }
  

  public interface AuthStep {
    VolumeStep auth(String auth);
  }
  

  public interface VolumeStep {
    BuildStep volume(Integer volume);
  }
  

  public interface BuildStep {
    OrganizationIPSpeaker build();
  }
  

  /**
   * One mutable object implements every step interface and returns itself from each setter; the
   * interfaces only narrow what the caller can call next.
   */
  public static class Builder implements MacStep, NameStep, OrganizationIdStep, ThingNameStep, TypeStep, AuthStep, VolumeStep, BuildStep {
    private String mac;
    private String name;
    private String organizationID;
    private String thingName;
    private String type;
    private String auth;
    private Integer volume;
    public Builder() {
    }
    
    /**
     * Used by CopyOfBuilder to pre-fill all seven fields at once, bypassing the per-setter null
     * checks.
     */
    private Builder(String mac, String name, String organizationID, String thingName, String type, String auth, Integer volume) {
      this.mac = mac;
      this.name = name;
      this.organizationID = organizationID;
      this.thingName = thingName;
      this.type = type;
      this.auth = auth;
      this.volume = volume;
    }
    
    @Override
     public OrganizationIPSpeaker build() {
        
        // build does no validation of its own; non-null fields depend on the step setters having
        // run.
        return new OrganizationIPSpeaker(
          mac,
          name,
          organizationID,
          thingName,
          type,
          auth,
          volume);
    }
    
    @Override
     public NameStep mac(String mac) {
        // Throws NullPointerException before assigning, so a rejected call leaves the earlier
        // value in place; every setter below follows the same pattern.
        Objects.requireNonNull(mac);
        this.mac = mac;
        return this;
    }
    
    @Override
     public OrganizationIdStep name(String name) {
        Objects.requireNonNull(name);
        this.name = name;
        return this;
    }
    
    @Override
     public ThingNameStep organizationId(String organizationId) {
        Objects.requireNonNull(organizationId);
        this.organizationID = organizationId;
        return this;
    }
    
    @Override
     public TypeStep thingName(String thingName) {
        Objects.requireNonNull(thingName);
        this.thingName = thingName;
        return this;
    }
    
    @Override
     public AuthStep type(String type) {
        Objects.requireNonNull(type);
        this.type = type;
        return this;
    }
    
    @Override
     public VolumeStep auth(String auth) {
        Objects.requireNonNull(auth);
        this.auth = auth;
        return this;
    }
    
    @Override
     public BuildStep volume(Integer volume) {
        Objects.requireNonNull(volume);
        this.volume = volume;
        return this;
    }
  }
  

  /**
   * A non-static inner class, so each instance is tied to the record whose copyOfBuilder created
   * it; its constructor is private.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String mac, String name, String organizationId, String thingName, String type, String auth, Integer volume) {
      super(mac, name, organizationId, thingName, type, auth, volume);
      // These checks run after super has stored the values, but a throw aborts construction, so no
      // unchecked copy is returned.
      Objects.requireNonNull(mac);
      Objects.requireNonNull(name);
      Objects.requireNonNull(organizationId);
      Objects.requireNonNull(thingName);
      Objects.requireNonNull(type);
      Objects.requireNonNull(auth);
      Objects.requireNonNull(volume);
    }
    
    @Override
     public CopyOfBuilder mac(String mac) {
      // The cast succeeds because super.mac returns this; covariant returns let a copy change
      // fields in any order, e.g. copyOfBuilder().volume(5).mac("x").build().
      return (CopyOfBuilder) super.mac(mac);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
    @Override
     public CopyOfBuilder organizationId(String organizationId) {
      return (CopyOfBuilder) super.organizationId(organizationId);
    }
    
    @Override
     public CopyOfBuilder thingName(String thingName) {
      return (CopyOfBuilder) super.thingName(thingName);
    }
    
    @Override
     public CopyOfBuilder type(String type) {
      return (CopyOfBuilder) super.type(type);
    }
    
    @Override
     public CopyOfBuilder auth(String auth) {
      return (CopyOfBuilder) super.auth(auth);
    }
    
    @Override
     public CopyOfBuilder volume(Integer volume) {
      return (CopyOfBuilder) super.volume(volume);
    }
  }
  
}
