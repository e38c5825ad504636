/*
 * Keeps an organization's id, name and free-plan flag in an object that cannot change once built.
 * Values go through builder() or copyOfBuilder(), the BuildStep setters and build(); equals and
 * hashCode cover all three fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the Organization type in your schema. */
@SuppressWarnings("all")
public final class Organization {
  /**
   * Final and unchecked: the id is whatever string, or null, the builder held, and no uniqueness
   * is enforced here.
   */
  private final String id;
  private final String name;
  private final Boolean isFreePlan;
  public String getId() {
      return id;
  }
  
  public String getName() {
      return name;
  }
  
  /**
   * Boolean, so null is a third state apart from true and false.
   */
  public Boolean getIsFreePlan() {
      return isFreePlan;
  }
  
  private Organization(String id, String name, Boolean isFreePlan) {
    this.id = id;
    this.name = name;
    this.isFreePlan = isFreePlan;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Organization organization = (Organization) obj;
      return ObjectsCompat.equals(getId(), organization.getId()) &&
              ObjectsCompat.equals(getName(), organization.getName()) &&
              ObjectsCompat.equals(getIsFreePlan(), organization.getIsFreePlan());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined text. Id "a" with name "bc" and id "ab" with name "c" both give "abc", so
    // with the same flag they share a hash while equals is false.
    return new StringBuilder()
      .append(getId())
      .append(getName())
      .append(getIsFreePlan())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      name,
      isFreePlan);
  }
  public interface BuildStep {
    Organization build();
    BuildStep id(String id);
    BuildStep name(String name);
    BuildStep isFreePlan(Boolean isFreePlan);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private String name;
    private Boolean isFreePlan;
    public Builder() {
      
    }
    
    private Builder(String id, String name, Boolean isFreePlan) {
      this.id = id;
      this.name = name;
      this.isFreePlan = isFreePlan;
    }
    
    @Override
     public Organization build() {
        
        // Builds with no checks, so an Organization without an id or name is possible.
        return new Organization(
          id,
          name,
          isFreePlan);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep isFreePlan(Boolean isFreePlan) {
        this.isFreePlan = isFreePlan;
        return this;
    }
    
  }
  

  /**
   * Inner class tied to the Organization that created it; only copyOfBuilder() constructs it,
   * seeding all three fields.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String name, Boolean isFreePlan) {
      super(id, name, isFreePlan);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
    @Override
     public CopyOfBuilder isFreePlan(Boolean isFreePlan) {
      // The cast holds because the inherited setter returns this, which keeps chained calls on
      // CopyOfBuilder.
      return (CopyOfBuilder) super.isFreePlan(isFreePlan);
    }
    
  }
  
}
