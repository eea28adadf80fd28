/*
 * Empty base class whose only role is making its subclasses Serializable.
 */
package com.braderex.yunapp.model;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
