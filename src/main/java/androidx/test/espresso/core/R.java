package androidx.test.espresso.core;

/** Provides access to compiled or generated resources associated with your application. */
@SuppressWarnings("ClassUseAnnotation") // R.java is not annotated
public final class R {
  private R() {}

  /** Container for the resources defined in the <code>id</code> XML block. */
  public static final class id {
    private id() {}

    /**
     * Represents a helper resource always provided by AndroidX: the key is a resource ID, the value
     * is the {@code LifecycleOwner} instance, which might be useful in order to access the correct
     * {@code Lifecycle} instance attached to the View.
     */
    public static final int view_tree_lifecycle_owner = 2131362526;
  }

  /** Container for the resources defined in the <code>style</code> XML block. */
  public static final class style {
    private style() {}

    public static final int WhiteBackgroundDialogTheme = 2132017880;

    public static final int WhiteBackgroundTheme = 2132017881;
  }
}
