/*
 * An empty type with no fields or methods; its instances differ only by identity.
 */
package com.braderex.yunapp.bean;

public class FirstEvent {
}
