package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the Version type in your schema. */
@SuppressWarnings("all")
public final class Version {
  private final String server;
  private final String params;
  public String getServer() {
      return server;
  }
  
  public String getParams() {
      return params;
  }
  
  /**
   * Private, so instances come only from the builder. Both fields are final.
   */
  private Version(String server, String params) {
    this.server = server;
    this.params = params;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Version version = (Version) obj;
      return ObjectsCompat.equals(getServer(), version.getServer()) &&
              ObjectsCompat.equals(getParams(), version.getParams());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined string forms, with null becoming "null". server "ab" with params "c" and
    // server "a" with params "bc" both give "abc"; equals still separates them.
    return new StringBuilder()
      .append(getServer())
      .append(getParams())
      .toString()
      .hashCode();
  }
  
  /**
   * Returns the first step, so server and then params must be set before build() is reachable.
   */
  public static ServerStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns a builder prefilled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(server,
      params);
  }
  public interface ServerStep {
    ParamsStep server(String server);
  }

  /** 
   * This is a step in the builder to create an instance of Version.
   */
  public interface ParamsStep {
    BuildStep params(String params);
  }

  /** 
   * This is the final step in the builder to create an instance of Version.
   */
  public interface BuildStep {
    /** 
     * Build the Version instance.
     * @return An instance of Version.
     */
    Version build();
  }

  /** 
   * Step builder for {@link Version}; server and params must be set, in that order.
   */
  public static class Builder implements ServerStep, ParamsStep, BuildStep { 
    private String server;
    private String params;

    /**
     * This explicit no-arg constructor is needed because declaring the private two-field
     * constructor removes the implicit one.
     */
    public Builder() {}

    /**
     * Assigns without null checks. CopyOfBuilder uses it and checks both fields itself.
     */
    private Builder(String server, String params) {
      this.server = server;
      this.params = params;
    }

    @Override
    public Version build() {
        
        return new Version(
          server,
          params);
    }

    @Override
    public ParamsStep server(String server) {
        // Rejects null with NullPointerException before assigning, so the previous value is kept.
        Objects.requireNonNull(server);
        this.server = server;
        return this;
    }

    @Override
    public BuildStep params(String params) {
        Objects.requireNonNull(params);
        this.params = params;
        return this;
    }
  }

  /**
   * This is a non-static inner class, so each instance holds a reference to the Version it was
   * copied from.
   */
  @SuppressWarnings("unused")
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String server,
      String params) {
      // The superclass constructor must run first, so the null checks follow it. A null server or
      // params still throws before the copy is returned.
      super(server, params);
      Objects.requireNonNull(server);
      Objects.requireNonNull(params);
    }

    @Override
    public CopyOfBuilder server(String server) {
        // The cast always succeeds because the superclass setter returns this.
        return (CopyOfBuilder) super.server(server);
    }

    @Override
    public CopyOfBuilder params(String params) {
        return (CopyOfBuilder) super.params(params);
    }
  }

}
