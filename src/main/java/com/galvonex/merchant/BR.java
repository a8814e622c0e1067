/*
 * Integer ids that name data binding variables: _all is 0, and the rest run from 1 to 11 in
 * alphabetical order of their names.
 */
package com.galvonex.merchant;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int clickListener = 2;

  public static final int data = 3;

  public static final int goods = 4;

  public static final int item = 5;

  public static final int itemP = 6;

  public static final int listener = 7;

  public static final int position = 8;

  public static final int record = 9;

  public static final int toolbarViewModel = 10;

  public static final int viewModel = 11;
}
