/*
 * Wraps one Android view and keeps its layout settings and background shape as fields, so each
 * change is rebuilt whole. Layout setters call applyLayout, which makes the params type the
 * current parent needs. Shape setters call applyShape, which makes a new GradientDrawable from all
 * four shape fields. Static helpers parse colours and load images from files or assets, and the
 * click setters forward taps to ClickAction and ActionCallback.
 */
package com.belvarel.mods;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import static android.widget.RelativeLayout.*;

/**
 * A component holding one Android view, made in the constructor by createView. Sizes and margins
 * are in dp, -1 and -2 being MATCH_PARENT and WRAP_CONTENT. Layout setters store their value and
 * rebuild the layout params for the current parent; the other setters act on the view at once, so
 * every setter works before and after the component is added to a container.
 */
public abstract class BaseDrawView extends BaseComponent
{
	private View view;
	/**
	 * Width and height start as WRAP_CONTENT (-2); layoutGravity -1 leaves gravity unspecified in
	 * LinearLayout and FrameLayout params.
	 */
	private int width = -2, height = -2, weight, layoutGravity = -1;
	/**
	 * Left, top, right, bottom, in dp.
	 */
	private int[] margins = new int[4];
	/**
	 * -1 on a side keeps the view's own padding there.
	 */
	private int[] paddings = {-1, -1, -1, -1};
	// Relative rules by verb: an anchor id, TRUE (-1) or 0 for none.
	private int[] rules = new int[22];
	/**
	 * A 0 colour gives a transparent fill; a 0 width and a 0 colour together mean no stroke.
	 */
	private int backgroundColor, cornerRadius, borderWidth, borderColor;
	/**
	 * Set by the first shape setter; until then applyStyle leaves the view's own background alone.
	 */
	private boolean shaped;

	public BaseDrawView(Context context)
	{
		super(context);
		// Called from the constructor, so a subclass's createView runs before that subclass's own
		// field initialisers.
		view = createView();
	}

	public View getView()
	{
		return view;
	}

	/**
	 * A composite's view is the view of the component buildComponent or createLayout returns.
	 */
	public View createView()
	{
		BaseDrawView content = buildComponent();
		if (content == null) content = createLayout();
		// Only the returned component's view is kept, not the component itself.
		return content == null ? null : content.getView();
	}

	public BaseDrawView buildComponent()
	{
		return null;
	}

	public BaseDrawView createLayout()
	{
		return null;
	}

	public int dpToPx(int dp)
	{
		// Rounded, not truncated: 5dp at density 1.5 gives 7.5, stored as 8 px.
		return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
	}

	private int size(int value)
	{
		// Negative values are MATCH_PARENT, WRAP_CONTENT or the keep-padding mark and pass through
		// unscaled; 10 at density 2 becomes 20 px.
		return value < 0 ? value : dpToPx(value);
	}

	/**
	 * Builds the layout params the parent expects from the stored size, margins, weight, gravity
	 * and rules.
	 */
	public void applyLayout()
	{
		// Before the view is added the parent is null, which ends in the plain MarginLayoutParams
		// branch.
		ViewParent parent = view.getParent();
		int w = size(width), h = size(height);
		ViewGroup.MarginLayoutParams params;
		if (parent instanceof android.widget.RelativeLayout)
		{
			// LayoutParams is RelativeLayout's through the static import; only rules with a
			// non-zero anchor are added.
			LayoutParams p = new LayoutParams(w, h);
			for (int i = 0; i < rules.length; i++) if (rules[i] != 0) p.addRule(i, rules[i]);
			params = p;
		}
		else if (parent instanceof android.widget.LinearLayout)
		{
			android.widget.LinearLayout.LayoutParams p = new android.widget.LinearLayout.LayoutParams(w, h, weight);
			p.gravity = layoutGravity;
			params = p;
		}
		else if (parent instanceof FrameLayout)
		{
			// Centring and parent-align rules become gravity bits: centre horizontal plus align
			// bottom give CENTER_HORIZONTAL | BOTTOM. With none of them set, the stored layout
			// gravity is used.
			int g = (rules[CENTER_IN_PARENT] != 0 ? Gravity.CENTER : 0) | (rules[CENTER_HORIZONTAL] != 0 ? Gravity.CENTER_HORIZONTAL : 0)
				| (rules[CENTER_VERTICAL] != 0 ? Gravity.CENTER_VERTICAL : 0) | (rules[ALIGN_PARENT_RIGHT] != 0 ? Gravity.RIGHT : 0)
				| (rules[ALIGN_PARENT_BOTTOM] != 0 ? Gravity.BOTTOM : 0);
			params = new FrameLayout.LayoutParams(w, h, g != 0 ? g : layoutGravity);
		}
		else if (parent instanceof AbsoluteLayout)
		{
			// The left and top margins serve as x and y, and the early return skips setMargins
			// because these params have no margins.
			view.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, dpToPx(margins[0]), dpToPx(margins[1])));
			return;
		}
		else params = new ViewGroup.MarginLayoutParams(w, h);
		params.setMargins(dpToPx(margins[0]), dpToPx(margins[1]), dpToPx(margins[2]), dpToPx(margins[3]));
		view.setLayoutParams(params);
	}

	public void applyStyle()
	{
		if (shaped) applyShape();
	}

	public void setWidth(int width)
	{
		this.width = width;
		applyLayout();
	}

	public void setLayoutWidth(int width)
	{
		setWidth(width);
	}

	public void setHeight(int height)
	{
		this.height = height;
		applyLayout();
	}

	public void setLayoutHeight(int height)
	{
		setHeight(height);
	}

	public void setMinHeight(int height)
	{
		view.setMinimumHeight(dpToPx(height));
	}

	public void setMargin(int margin)
	{
		// Replaces all four sides; a side setter changes one and keeps the rest.
		margins = new int[] {margin, margin, margin, margin};
		applyLayout();
	}

	private void setMarginSide(int side, int margin)
	{
		margins[side] = margin;
		applyLayout();
	}

	public void setMarginLeft(int margin)
	{
		setMarginSide(0, margin);
	}

	public void setMarginTop(int margin)
	{
		setMarginSide(1, margin);
	}

	public void setMarginRight(int margin)
	{
		setMarginSide(2, margin);
	}

	public void setMarginBottom(int margin)
	{
		setMarginSide(3, margin);
	}

	public void setPadding(int padding)
	{
		paddings = new int[] {padding, padding, padding, padding};
		// The array already holds all four sides, so updating side 0 pushes every side to the
		// view.
		setPaddingSide(0, padding);
	}

	private void setPaddingSide(int side, int padding)
	{
		paddings[side] = padding;
		// All four sides are resent each time; sides still at -1 keep the view's current padding.
		setPaddingPx(size(paddings[0]), size(paddings[1]), size(paddings[2]), size(paddings[3]));
	}

	public void setPaddingLeft(int padding)
	{
		setPaddingSide(0, padding);
	}

	public void setPaddingTop(int padding)
	{
		setPaddingSide(1, padding);
	}

	public void setPaddingRight(int padding)
	{
		setPaddingSide(2, padding);
	}

	public void setPaddingBottom(int padding)
	{
		setPaddingSide(3, padding);
	}

	/**
	 * The padding primitive, in pixels; a side below 0 keeps its current padding.
	 */
	public void setPaddingPx(int left, int top, int right, int bottom)
	{
		view.setPadding(left < 0 ? view.getPaddingLeft() : left, top < 0 ? view.getPaddingTop() : top,
			right < 0 ? view.getPaddingRight() : right, bottom < 0 ? view.getPaddingBottom() : bottom);
	}

	public void setWeight(int weight)
	{
		this.weight = weight;
		applyLayout();
	}

	public void setLayoutGravity(int gravity)
	{
		layoutGravity = gravity;
		applyLayout();
	}

	/**
	 * Stores a RelativeLayout rule; it takes effect while the parent is a RelativeLayout.
	 */
	private void setRule(int verb, int anchor)
	{
		// Indexed by verb, so setting a verb again replaces its earlier anchor.
		rules[verb] = anchor;
		applyLayout();
	}

	public void setBelow(int id)
	{
		setRule(BELOW, id);
	}

	public void setAbove(int id)
	{
		setRule(ABOVE, id);
	}

	public void setToRightOf(int id)
	{
		setRule(RIGHT_OF, id);
	}

	public void setToLeftOf(int id)
	{
		setRule(LEFT_OF, id);
	}

	public void setAlignLeft(int id)
	{
		setRule(ALIGN_LEFT, id);
	}

	public void setAlignTop(int id)
	{
		setRule(ALIGN_TOP, id);
	}

	public void setAlignParentTop(boolean align)
	{
		// TRUE is RelativeLayout's value for a rule that takes no anchor.
		setRule(ALIGN_PARENT_TOP, align ? TRUE : 0);
	}

	public void setAlignParentBottom(boolean align)
	{
		setRule(ALIGN_PARENT_BOTTOM, align ? TRUE : 0);
	}

	public void setAlignParentRight(boolean align)
	{
		setRule(ALIGN_PARENT_RIGHT, align ? TRUE : 0);
	}

	/**
	 * The three centring rules are one setting: the last one set replaces the others.
	 */
	private void setCenter(int verb, boolean center)
	{
		// Example: setCenterHorizontal(true) then setCenterVertical(true) leaves only the vertical
		// rule; passing false clears all three.
		rules[CENTER_IN_PARENT] = rules[CENTER_HORIZONTAL] = rules[CENTER_VERTICAL] = 0;
		setRule(verb, center ? TRUE : 0);
	}

	public void setCenterInParent(boolean center)
	{
		setCenter(CENTER_IN_PARENT, center);
	}

	public void setCenterHorizontal(boolean center)
	{
		setCenter(CENTER_HORIZONTAL, center);
	}

	public void setCenterVertical(boolean center)
	{
		setCenter(CENTER_VERTICAL, center);
	}

	public void setVisible(boolean visible)
	{
		// GONE, so the hidden view also gives up its space in the layout.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Passed on to every view inside, so a container or composite is disabled as a whole.
	 */
	public void setEnabled(boolean enabled)
	{
		setEnabled(view, enabled);
	}

	private static void setEnabled(View view, boolean enabled)
	{
		// Depth first: the view itself, then each child and its children.
		view.setEnabled(enabled);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) setEnabled(((ViewGroup)view).getChildAt(i), enabled);
	}

	public void setFocusable(boolean focusable)
	{
		view.setFocusable(focusable);
	}

	public void setClickable(boolean clickable)
	{
		view.setClickable(clickable);
	}

	public void setClipped(boolean clipped)
	{
		if (view instanceof ViewGroup) ((ViewGroup)view).setClipChildren(clipped);
		// Outline clipping cuts the view to its background's outline, such as the rounded corners
		// from setCornerRadius.
		view.setClipToOutline(clipped);
	}

	public void setGravity(int gravity)
	{
		// Other view types ignore the call.
		if (view instanceof TextView) ((TextView)view).setGravity(gravity);
		else if (view instanceof android.widget.LinearLayout) ((android.widget.LinearLayout)view).setGravity(gravity);
		else if (view instanceof android.widget.RelativeLayout) ((android.widget.RelativeLayout)view).setGravity(gravity);
	}

	/**
	 * Colour names and #RRGGBB / #AARRGGBB strings; anything else gives black.
	 */
	public static int parseColor(String color)
	{
		try
		{
			return Color.parseColor(color);
		}
		catch (RuntimeException e)
		{
			return Color.BLACK;
		}
	}

	public void setBackgroundColor(String color)
	{
		setBackgroundColor(parseColor(color));
	}

	public void setBackgroundHex(String color)
	{
		setBackgroundColor(color);
	}

	/**
	 * The background colour primitive; CardContainer gives it to its card.
	 */
	public void setBackgroundColor(int color)
	{
		backgroundColor = color;
		applyShape();
	}

	public void setFillColor(int color)
	{
		setBackgroundColor(color);
	}

	public void setCornerRadius(int radius)
	{
		cornerRadius = radius;
		applyShape();
	}

	public void setBorderWidth(int width)
	{
		borderWidth = width;
		applyShape();
	}

	public void setBorderColor(int color)
	{
		borderColor = color;
		applyShape();
	}

	public void setStrokeColor(String color)
	{
		setBorderColor(parseColor(color));
	}

	/**
	 * Background colour, corners and stroke as one drawable; a stroke given only a width is black,
	 * one given only a colour is 1dp wide.
	 */
	private void applyShape()
	{
		// Every shape setter rebuilds the whole drawable from all the stored fields, so their
		// order does not matter. At density 2, setBorderWidth(2) alone gives a 4 px black stroke.
		shaped = true;
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(backgroundColor);
		// The radius is in dp like every other size.
		shape.setCornerRadius(dpToPx(cornerRadius));
		if (borderWidth > 0 || borderColor != 0)
			shape.setStroke(dpToPx(borderWidth > 0 ? borderWidth : 1), borderColor != 0 ? borderColor : Color.BLACK);
		view.setBackground(shape);
	}

	/**
	 * A path starting with "/" is a file, anything else an asset; null when it cannot be read.
	 */
	public static Drawable loadDrawable(Context context, String path)
	{
		// try-with-resources closes the stream either way; a missing file or asset is an
		// IOException and gives null.
		try (InputStream in = path.startsWith("/") ? new FileInputStream(path) : context.getAssets().open(path))
		{
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public void setImagePath(String path)
	{
		// Replaces any background, including a shape; a null drawable clears it.
		view.setBackground(loadDrawable(getContext(), path));
	}

	public void setBackgroundImage(String path)
	{
		setImagePath(path);
	}

	/**
	 * The elevation primitive, in dp; CardContainer gives it to its card.
	 */
	public void setElevation(int elevation)
	{
		view.setElevation(dpToPx(elevation));
	}

	public void setClickAction(final ClickAction action)
	{
		// The action is run each time the view is clicked; a later call replaces the listener.
		view.setOnClickListener(v -> action.onClick());
	}

	public void setLongClickAction(final ActionCallback action)
	{
		view.setOnLongClickListener(v -> {
			action.onAction();
			// Returning true consumes the long press, so no click follows it.
			return true;
		});
	}

	public int percentWidth(double fraction)
	{
		// Rounded: 0.5 of a screen width of 1080 gives 540.
		return (int)Math.round(fraction * AppConfig.screenWidth);
	}

	public int percentHeight(double fraction)
	{
		return (int)Math.round(fraction * AppConfig.screenHeight);
	}
}
