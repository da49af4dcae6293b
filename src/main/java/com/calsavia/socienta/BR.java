/*
 * Maps each binding variable and bindable property name to the int id that generated bindings and
 * notifyPropertyChanged calls use to say which value changed. The ids run from 1 to 39 in the
 * names' alphabetical order, and 0 is kept apart, so code should use the fields, not the numbers.
 */
package com.calsavia.socienta;

/** The binding-variable ids, as the data-binding compiler would generate them for this module. */
public class BR {
  /**
   * _all (0) is the id that notifyChange and notifyPropertyChanged(0) use to mark every property
   * of an observable as changed, so no variable takes 0.
   */
  public static final int _all = 0;
  public static final int addressModel = 1;
  public static final int addressValue = 2;
  public static final int billingValue = 3;
  public static final int booked = 4;
  public static final int bookedSeatsNum = 5;
  public static final int clientInfo = 6;
  public static final int communityName_var = 7;
  public static final int dateSent_var = 8;
  public static final int deliveryValue = 9;
  public static final int document = 10;
  public static final int email = 11;
  public static final int emailVar = 12;
  public static final int emptyList = 13;
  public static final int forgetPasswordModel = 14;
  public static final int id = 15;
  public static final int isItDefault = 16;
  public static final int item = 17;
  public static final int itemVersion2 = 18;
  public static final int loginModel = 19;
  public static final int model = 20;
  public static final int myHint = 21;
  public static final int myInputValue = 22;
  public static final int myRequired = 23;
  public static final int myTitle = 24;
  public static final int myUnits = 25;
  public static final int nameVar = 26;
  public static final int notification = 27;
  public static final int phoneModel = 28;
  public static final int phoneType = 29;
  public static final int phoneVar = 30;
  public static final int query = 31;
  public static final int requestNumber = 32;
  public static final int selected = 33;
  public static final int serialNumber = 34;
  public static final int title = 35;
  /**
   * title_var (36) and title (35) are distinct variables, so setVariable with BR.title never fills
   * a layout that declares title_var.
   */
  public static final int title_var = 36;
  public static final int unit = 37;
  public static final int viewModel = 38;
  public static final int welcomeModel = 39;
}
