/*
 * Immutable value type holding a user's email, organization ID, state, role, onboarding flag and
 * username, created through a staged builder. builder() returns an EmailStep, so email,
 * organizationId and state must be given in that order, each rejected if null, before role,
 * onBoard, username and build() are offered. copyOfBuilder() prefills a builder from an existing
 * instance so selected fields can be replaced and a new instance built, while the source stays as
 * it was. equals and hashCode both draw on all six fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the UserManagmentV2 type in your schema. */
@SuppressWarnings("all")
public final class UserManagmentV2 {
  private final String email;
  private final String organizationID;
  private final String state;
  private final UserOrganizationRole role;
  private final Boolean onBoard;
  private final String username;
  public String getEmail() {
      return email;
  }
  
  public String getOrganizationId() {
      return organizationID;
  }
  
  public String getState() {
      return state;
  }
  
  public UserOrganizationRole getRole() {
      return role;
  }
  
  public Boolean getOnBoard() {
      return onBoard;
  }
  
  public String getUsername() {
      return username;
  }
  
  private UserManagmentV2(String email, String organizationID, String state, UserOrganizationRole role, Boolean onBoard, String username) {
    this.email = email;
    this.organizationID = organizationID;
    this.state = state;
    this.role = role;
    this.onBoard = onBoard;
    this.username = username;
  }
  
  /**
   * Two objects are equal only if they have the same class and all six fields match, with nulls
   * compared safely through ObjectsCompat.equals.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      UserManagmentV2 userManagmentV2 = (UserManagmentV2) obj;
      return ObjectsCompat.equals(getEmail(), userManagmentV2.getEmail()) &&
              ObjectsCompat.equals(getOrganizationId(), userManagmentV2.getOrganizationId()) &&
              ObjectsCompat.equals(getState(), userManagmentV2.getState()) &&
              ObjectsCompat.equals(getRole(), userManagmentV2.getRole()) &&
              ObjectsCompat.equals(getOnBoard(), userManagmentV2.getOnBoard()) &&
              ObjectsCompat.equals(getUsername(), userManagmentV2.getUsername());
      }
  }
  
  /**
   * Builds one string from the fields in declaration order and hashes it; a null role appears as
   * "null", so role null and onBoard true contribute "nulltrue" to that string.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getEmail())
      .append(getOrganizationId())
      .append(getState())
      .append(getRole())
      .append(getOnBoard())
      .append(getUsername())
      .toString()
      .hashCode();
  }
  
  /**
   * The staged return types force email, then organizationId, then state; leaving one out stops
   * compilation rather than failing at run time.
   */
  public static EmailStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns a builder prefilled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(email,
      organizationID,
      state,
      role,
      onBoard,
      username);
  }
  public interface EmailStep {
    OrganizationIdStep email(String email);
  }

  /** 
   * This is a step in the builder to create an instance of UserManagmentV2.
   */
  public interface OrganizationIdStep {
    StateStep organizationId(String organizationId);
  }

  /** 
   * This is a step in the builder to create an instance of UserManagmentV2.
   */
  public interface StateStep {
    BuildStep state(String state);
  }

  /** 
   * This is the final step in the builder to create an instance of UserManagmentV2.
   */
  public interface BuildStep {
    /** 
     * Build the UserManagmentV2 instance.
     * @return An instance of UserManagmentV2.
     */
    UserManagmentV2 build();
    /**
     * These setters return BuildStep, so they can follow in any order or repeat, the last value
     * winning; none checks for null.
     */
    BuildStep role(UserOrganizationRole role);
    BuildStep onBoard(Boolean onBoard);
    BuildStep username(String username);
  }

  /** 
   * Step builder for {@link UserManagmentV2}; email, organizationId and state must be set,
   * in that order, before the optional fields.
   */
  public static class Builder implements EmailStep, OrganizationIdStep, StateStep, BuildStep { 
    private String email;
    private String organizationID;
    private String state;
    private UserOrganizationRole role;
    private Boolean onBoard;
    private String username;

    public Builder() {}

    /**
     * Sets all six fields directly; CopyOfBuilder calls it and validates the required ones
     * afterwards.
     */
    private Builder(String email, String organizationID, String state, UserOrganizationRole role, Boolean onBoard,
        String username) {
      this.email = email;
      this.organizationID = organizationID;
      this.state = state;
      this.role = role;
      this.onBoard = onBoard;
      this.username = username;
    }

    /**
     * Hands the builder's current values to the private constructor; the builder is not reset, so
     * later build() calls reuse whatever is still set.
     */
    @Override
    public UserManagmentV2 build() {
        
        return new UserManagmentV2(
          email,
          organizationID,
          state,
          role,
          onBoard,
          username);
    }

    @Override
    public OrganizationIdStep email(String email) {
        Objects.requireNonNull(email);
        this.email = email;
        return this;
    }

    /**
     * The parameter name differs from the field only in case, so no this. qualifier is needed; the
     * value lands in organizationID and is read back through getOrganizationId().
     */
    @Override
    public StateStep organizationId(String organizationId) {
        Objects.requireNonNull(organizationId);
        organizationID = organizationId;
        return this;
    }

    @Override
    public BuildStep state(String state) {
        Objects.requireNonNull(state);
        this.state = state;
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

    @Override
    public BuildStep username(String username) {
        this.username = username;
        return this;
    }
  }

  /**
   * Inner (non-static) class, so each instance keeps a reference to the UserManagmentV2 that
   * created it through copyOfBuilder().
   */
  @SuppressWarnings("unused")
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String email,
      String organizationId,
      String state,
      UserOrganizationRole role,
      Boolean onBoard,
      String username) {
      // Fields are filled before the checks, so a null email, organizationId or state throws
      // NullPointerException here rather than surfacing later at build().
      super(email, organizationId, state, role, onBoard, username);
      Objects.requireNonNull(email);
      Objects.requireNonNull(organizationId);
      Objects.requireNonNull(state);
    }

    @Override
    public CopyOfBuilder email(String email) {
        // The cast is valid because the inherited setter returns this; it keeps the CopyOfBuilder
        // type so every setter stays reachable in a chain.
        return (CopyOfBuilder) super.email(email);
    }

    @Override
    public CopyOfBuilder organizationId(String organizationId) {
        return (CopyOfBuilder) super.organizationId(organizationId);
    }

    @Override
    public CopyOfBuilder state(String state) {
        return (CopyOfBuilder) super.state(state);
    }

    @Override
    public CopyOfBuilder role(UserOrganizationRole role) {
        return (CopyOfBuilder) super.role(role);
    }

    @Override
    public CopyOfBuilder onBoard(Boolean onBoard) {
        return (CopyOfBuilder) super.onBoard(onBoard);
    }

    @Override
    public CopyOfBuilder username(String username) {
        return (CopyOfBuilder) super.username(username);
    }
  }

}
