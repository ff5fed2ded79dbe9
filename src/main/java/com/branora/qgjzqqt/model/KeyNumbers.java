package com.branora.qgjzqqt.model;

/**
 * Holds two parallel five-entry string tables, primary and secondary, both indexed by slot 0 to 4;
 * any other index throws ArrayIndexOutOfBoundsException.
 */
public final class KeyNumbers {
  protected String[] secondaryValues;
  final KeyNumberStore owner;
  protected String[] primaryValues;

  public KeyNumbers(KeyNumberStore store) {
    this.owner = store;
    this.secondaryValues = new String[5];
    this.primaryValues = new String[5];
  }

  /**
   * Gives these numbers their own arrays and copies each non-null entry into a new String; null entries
   * stay null.
   */
  public KeyNumbers(KeyNumberStore store, KeyNumbers other) {
    this.owner = store;
    this.secondaryValues = new String[5];
    this.primaryValues = new String[5];
    for (int i = 0; i < 5; ++i) {
      if (other.primaryValues[i] != null) {
        this.primaryValues[i] = new String(other.primaryValues[i]);
      }
      if (other.secondaryValues[i] != null) {
        this.secondaryValues[i] = new String(other.secondaryValues[i]);
      }
    }
  }

  public final String getPrimary(int slotIndex) {
    return this.primaryValues[slotIndex];
  }

  public final void setSecondary(int slotIndex, String value) {
    this.secondaryValues[slotIndex] = value;
  }

  /**
   * Copies references into the existing arrays, so both then point at the same String
   * objects.
   */
  public final void copyFrom(KeyNumbers other) {
    for (int i = 0; i < 5; ++i) {
      this.primaryValues[i] = other.primaryValues[i];
      this.secondaryValues[i] = other.secondaryValues[i];
    }
  }

  public final String getSecondary(int slotIndex) {
    return this.secondaryValues[slotIndex];
  }

  public final void setPrimary(int slotIndex, String value) {
    this.primaryValues[slotIndex] = value;
  }
}
