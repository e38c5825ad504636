/*
 * Three constants; declaration order gives APPROVED ordinal 0 and NOT_SUBMITTED 2.
 */
package com.amplifyframework.datastore.generated.model;

@SuppressWarnings("all")
public enum SSOConfigStatus {
 APPROVED,
 PENDING,
 NOT_SUBMITTED
}
