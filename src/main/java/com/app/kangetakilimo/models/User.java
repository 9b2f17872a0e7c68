/*
 * Serializable holder for a user's unique id and token, both public mutable String fields.
 */
package com.app.kangetakilimo.models;

import java.io.Serializable;

public class User implements Serializable { public String user_unique_id; public String token; }
