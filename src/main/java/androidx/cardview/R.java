package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130903198;

    public static final int cardCornerRadius = 2130903199;

    public static final int cardElevation = 2130903200;

    public static final int cardMaxElevation = 2130903202;

    public static final int cardPreventCornerOverlap = 2130903203;

    /**
     * boolean that controls whether CardView should add inner padding on platforms &gt;= L.
     * On platforms before L, CardView always adds padding. Setting the value to false prevents
     * CardView from adding padding to platforms &gt;= L and still uses the padding attributes set
     * via card*Padding attributes.
     * Default value is false.
     * 
     * This parameter should be set to true to ensure consistent padding behavior between
     * platforms before and after L. Otherwise, CardView will use a different padding
     * scheme derived from the theme on platforms &gt;= L.
     */
    public static final int cardUseCompatPadding = 2130903204;

    public static final int cardViewStyle = 2130903205;

    public static final int contentPadding = 2130903313;

    public static final int contentPaddingBottom = 2130903314;

    public static final int contentPaddingLeft = 2130903316;

    public static final int contentPaddingRight = 2130903317;

    public static final int contentPaddingTop = 2130903319;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034175;

    public static final int cardview_light_background = 2131034176;

    public static final int cardview_shadow_end_color = 2131034177;

    public static final int cardview_shadow_start_color = 2131034178;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099740;

    public static final int cardview_default_elevation = 2131099741;

    public static final int cardview_default_radius = 2131099742;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131820564;

    public static final int CardView = 2131820777;

    public static final int CardView_Dark = 2131820778;

    public static final int CardView_Light = 2131820779;

    private style() {}
  }

  public static final class styleable {
    /**
     Attributes that can be used with a CardView.
       <p>Includes the following attributes:</p>
       <table>
     <colgroup align="left" />
     <colgroup align="left" />
     <tr><th>Attribute</th><th>Description</th></tr>
     <tr><td><code>{@link #CardView_android_minWidth androidx.cardview:android_minWidth}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_android_minHeight androidx.cardview:android_minHeight}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_cardBackgroundColor androidx.cardview:cardBackgroundColor}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_cardCornerRadius androidx.cardview:cardCornerRadius}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_cardElevation androidx.cardview:cardElevation}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_cardMaxElevation androidx.cardview:cardMaxElevation}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_cardPreventCornerOverlap androidx.cardview:cardPreventCornerOverlap}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_cardUseCompatPadding androidx.cardview:cardUseCompatPadding}</code></td><td>boolean that controls whether CardView should add inner padding on platforms &gt;= L.</td></tr>
     <tr><td><code>{@link #CardView_contentPadding androidx.cardview:contentPadding}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_contentPaddingBottom androidx.cardview:contentPaddingBottom}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_contentPaddingLeft androidx.cardview:contentPaddingLeft}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_contentPaddingRight androidx.cardview:contentPaddingRight}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_contentPaddingTop androidx.cardview:contentPaddingTop}</code></td><td></td></tr>
       </table>
       @see #CardView_android_minWidth
       @see #CardView_android_minHeight
       @see #CardView_cardBackgroundColor
       @see #CardView_cardCornerRadius
       @see #CardView_cardElevation
       @see #CardView_cardMaxElevation
       @see #CardView_cardPreventCornerOverlap
       @see #CardView_cardUseCompatPadding
       @see #CardView_contentPadding
       @see #CardView_contentPaddingBottom
       @see #CardView_contentPaddingLeft
       @see #CardView_contentPaddingRight
       @see #CardView_contentPaddingTop
     */
    public static final int[] CardView = new int[] {
      0x0101013f, 0x01010140, 0x7f03009e, 0x7f03009f,
      0x7f0300a0, 0x7f0300a2, 0x7f0300a3, 0x7f0300a4,
      0x7f030111, 0x7f030112, 0x7f030114, 0x7f030115,
      0x7f030117
    };

    /**
     <p>This symbol is the offset where the <code>{@link android.R.attr#minWidth}</code>
     attribute's value can be found in the {@link #CardView} array.


     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_android_minWidth = 0;

    /**
     <p>This symbol is the offset where the <code>{@link android.R.attr#minHeight}</code>
     attribute's value can be found in the {@link #CardView} array.


     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_android_minHeight = 1;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
     attribute's value can be found in the {@link #CardView} array.


     <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     "<code>#<i>aarrggbb</i></code>".
     */
    public static final int CardView_cardBackgroundColor = 2;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
     attribute's value can be found in the {@link #CardView} array.


     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_cardCornerRadius = 3;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
     attribute's value can be found in the {@link #CardView} array.

     <p>
      <em>This is a private symbol.</em>
        </p>
     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_cardElevation = 4;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
     attribute's value can be found in the {@link #CardView} array.

     <p>
      <em>This is a private symbol.</em>
        </p>
     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_cardMaxElevation = 5;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
     attribute's value can be found in the {@link #CardView} array.


     <p>This may be a boolean value, such as "<code>true</code>" or
     "<code>false</code>".
     */
    public static final int CardView_cardPreventCornerOverlap = 6;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
     attribute's value can be found in the {@link #CardView} array.


     <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
     */
    public static final int CardView_cardUseCompatPadding = 7;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
     attribute's value can be found in the {@link #CardView} array.

     <p>
      <em>This is a private symbol.</em>
        </p>
     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_contentPadding = 8;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
     attribute's value can be found in the {@link #CardView} array.

     <p>
      <em>This is a private symbol.</em>
        </p>
     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_contentPaddingBottom = 9;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
     attribute's value can be found in the {@link #CardView} array.

     <p>
      <em>This is a private symbol.</em>
        </p>
     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_contentPaddingLeft = 10;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
     attribute's value can be found in the {@link #CardView} array.

     <p>
      <em>This is a private symbol.</em>
        </p>
     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_contentPaddingRight = 11;

    /**
     <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
     attribute's value can be found in the {@link #CardView} array.

     <p>
      <em>This is a private symbol.</em>
        </p>
     <p>Must be a dimension value, which is a floating point number appended with a
     unit such as <code>"<i>14</i>sp"</code>,
     <code>"<i>14</i>dp"</code>, <code>"<i>14</i>px"</code>; or a dimension resource, such as
     <code>"@[<i>package</i>:]dimen/<i>dimension_name</i>"</code>.
     May be a reference to another resource, in the form
     "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>".
     */
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
