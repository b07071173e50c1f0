package greg.io.care_app_android;

/** Ids of the binding variables (setVariable). */
public class BR {
  public static final int _all = 0;
  public static final int item = 1;
  public static final int viewState = 2;
}
