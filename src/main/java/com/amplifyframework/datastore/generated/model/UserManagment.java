/*
 * Immutable value type holding a user's email, organization, state, nickname, owner, id, role and
 * onboarding flag, created through a staged builder. builder() hands out a Builder typed as
 * EmailStep, so callers pass email, organization and state in that order, each checked for null,
 * before the optional setters and build() become reachable. copyOfBuilder() starts a builder from
 * an existing instance's values so single fields can be changed and a new instance built; the
 * original stays as it was because all its fields are final. equals and hashCode both cover all
 * eight fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the UserManagment type in your schema. */
@SuppressWarnings("all")
public final class UserManagment {
  private final String email;
  private final String organization;
  private final String state;
  private final String nickname;
  private final String owner;
  private final String id;
  private final UserOrganizationRole role;
  private final Boolean onBoard;
  public String getEmail() {
      return email;
  }
  
  public String getOrganization() {
      return organization;
  }
  
  public String getState() {
      return state;
  }
  
  public String getNickname() {
      return nickname;
  }
  
  public String getOwner() {
      return owner;
  }
  
  public String getId() {
      return id;
  }
  
  public UserOrganizationRole getRole() {
      return role;
  }
  
  public Boolean getOnBoard() {
      return onBoard;
  }
  
  private UserManagment(String email, String organization, String state, String nickname, String owner, String id, UserOrganizationRole role, Boolean onBoard) {
    this.email = email;
    this.organization = organization;
    this.state = state;
    this.nickname = nickname;
    this.owner = owner;
    this.id = id;
    this.role = role;
    this.onBoard = onBoard;
  }
  
  /**
   * Equality needs the exact same class and pairwise equal fields, with two nulls counting as
   * equal through ObjectsCompat.equals; two instances that differ only in onBoard being null
   * versus false are not equal.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      UserManagment userManagment = (UserManagment) obj;
      return ObjectsCompat.equals(getEmail(), userManagment.getEmail()) &&
              ObjectsCompat.equals(getOrganization(), userManagment.getOrganization()) &&
              ObjectsCompat.equals(getState(), userManagment.getState()) &&
              ObjectsCompat.equals(getNickname(), userManagment.getNickname()) &&
              ObjectsCompat.equals(getOwner(), userManagment.getOwner()) &&
              ObjectsCompat.equals(getId(), userManagment.getId()) &&
              ObjectsCompat.equals(getRole(), userManagment.getRole()) &&
              ObjectsCompat.equals(getOnBoard(), userManagment.getOnBoard());
      }
  }
  
  /**
   * Hashes the concatenation of every field's string form, with null written as "null"; with all
   * other fields equal, email "ab" with organization "c" and email "a" with organization "bc" give
   * the same string and so the same hash, which is permitted because those instances are not
   * equal.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getEmail())
      .append(getOrganization())
      .append(getState())
      .append(getNickname())
      .append(getOwner())
      .append(getId())
      .append(getRole())
      .append(getOnBoard())
      .toString()
      .hashCode();
  }
  
  /**
   * The return type limits the caller to email() first, and each step returns the next step's
   * type, so skipping or reordering a required field does not compile.
   */
  public static EmailStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns a builder prefilled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(email,
      organization,
      state,
      nickname,
      owner,
      id,
      role,
      onBoard);
  }
  public interface EmailStep {
    OrganizationStep email(String email);
  }

  /** 
   * This is a step in the builder to create an instance of UserManagment.
   */
  public interface OrganizationStep {
    StateStep organization(String organization);
  }

  /** 
   * This is a step in the builder to create an instance of UserManagment.
   */
  public interface StateStep {
    BuildStep state(String state);
  }

  /** 
   * This is the final step in the builder to create an instance of UserManagment.
   */
  public interface BuildStep {
    /** 
     * Build the UserManagment instance.
     * @return An instance of UserManagment.
     */
    UserManagment build();
    /**
     * The optional setters return BuildStep, so they can be chained in any order or repeated, with
     * the last value winning, and they accept null to leave or clear a field.
     */
    BuildStep nickname(String nickname);
    BuildStep owner(String owner);
    BuildStep id(String id);
    BuildStep role(UserOrganizationRole role);
    BuildStep onBoard(Boolean onBoard);
  }

  /** 
   * Step builder for {@link UserManagment}; email, organization and state must be set,
   * in that order, before the optional fields.
   */
  public static class Builder implements EmailStep, OrganizationStep, StateStep, BuildStep { 
    private String email;
    private String organization;
    private String state;
    private String nickname;
    private String owner;
    private String id;
    private UserOrganizationRole role;
    private Boolean onBoard;

    public Builder() {}

    /**
     * Prefills every field at once with no null checks; CopyOfBuilder calls it and checks the
     * three required values itself afterwards.
     */
    private Builder(String email, String organization, String state, String nickname, String owner, String id,
        UserOrganizationRole role, Boolean onBoard) {
      this.email = email;
      this.organization = organization;
      this.state = state;
      this.nickname = nickname;
      this.owner = owner;
      this.id = id;
      this.role = role;
      this.onBoard = onBoard;
    }

    /**
     * Passes the current field values to the private constructor; the builder keeps them, so
     * calling build() again, or after more setter calls, yields another independent instance.
     */
    @Override
    public UserManagment build() {
        
        return new UserManagment(
          email,
          organization,
          state,
          nickname,
          owner,
          id,
          role,
          onBoard);
    }

    @Override
    public OrganizationStep email(String email) {
        // Throws NullPointerException before storing, so a null email never reaches the field;
        // organization() and state() check their values the same way.
        Objects.requireNonNull(email);
        this.email = email;
        return this;
    }

    @Override
    public StateStep organization(String organization) {
        Objects.requireNonNull(organization);
        this.organization = organization;
        return this;
    }

    @Override
    public BuildStep state(String state) {
        Objects.requireNonNull(state);
        this.state = state;
        return this;
    }

    @Override
    public BuildStep nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override
    public BuildStep owner(String owner) {
        this.owner = owner;
        return this;
    }

    @Override
    public BuildStep id(String id) {
        this.id = id;
        return this;
    }

    @Override
    public BuildStep role(UserOrganizationRole role) {
        this.role = role;
        return this;
    }

    @Override
    public BuildStep onBoard(Boolean onBoard) {
        this.onBoard = onBoard;
        return this;
    }
  }

  /**
   * Non-static inner class, so each instance is tied to the UserManagment whose copyOfBuilder()
   * created it.
   */
  @SuppressWarnings("unused")
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String email,
      String organization,
      String state,
      String nickname,
      String owner,
      String id,
      UserOrganizationRole role,
      Boolean onBoard) {
      // The super constructor sets the fields first; the null checks after it then throw on a null
      // required value instead of returning a builder that holds one.
      super(email, organization, state, nickname, owner, id, role, onBoard);
      Objects.requireNonNull(email);
      Objects.requireNonNull(organization);
      Objects.requireNonNull(state);
    }

    @Override
    public CopyOfBuilder email(String email) {
        // The cast holds because Builder's setters return this, which here is the CopyOfBuilder
        // itself; keeping that type lets chained calls reach every setter instead of a single step
        // interface.
        return (CopyOfBuilder) super.email(email);
    }

    @Override
    public CopyOfBuilder organization(String organization) {
        return (CopyOfBuilder) super.organization(organization);
    }

    @Override
    public CopyOfBuilder state(String state) {
        return (CopyOfBuilder) super.state(state);
    }

    @Override
    public CopyOfBuilder nickname(String nickname) {
        return (CopyOfBuilder) super.nickname(nickname);
    }

    @Override
    public CopyOfBuilder owner(String owner) {
        return (CopyOfBuilder) super.owner(owner);
    }

    @Override
    public CopyOfBuilder id(String id) {
        return (CopyOfBuilder) super.id(id);
    }

    @Override
    public CopyOfBuilder role(UserOrganizationRole role) {
        return (CopyOfBuilder) super.role(role);
    }

    @Override
    public CopyOfBuilder onBoard(Boolean onBoard) {
        return (CopyOfBuilder) super.onBoard(onBoard);
    }
  }

}
