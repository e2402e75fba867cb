/*
 * Serializable type with no fields, so instances carry only their type.
 */
package cn.tellazo.yankercare.models;

import java.io.Serializable;

public class LocalAccountBean implements Serializable {
}
