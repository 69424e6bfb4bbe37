/*
 * Builds in code the view tree for one card-style item: a full-size absolute container holding a
 * relative layout, a card inside that, and within the card a circular canvas with three stacked
 * text lines to its right. Each widget is registered under a name in the returned
 * ComponentContainer as it is created. The numeric view ids tie the pieces together, because the
 * relative-position rules refer to other widgets by those ids.
 */
package com.belvarel.mods;

import android.content.Context;
import android.text.TextUtils;

public class ModLayoutBuilder
{
    /**
     * Each call creates a new set of widgets from the given context, so results are never shared
     * between calls.
     */
    public static ComponentContainer buildLayout(Context mainActivity){
        ComponentContainer compContainer=new ComponentContainer();
        AbsoluteContainer absoluteContainer=new AbsoluteContainer(mainActivity);
        compContainer.addComponent("自适应布局1",absoluteContainer);
        // Ids 1 to 8 follow creation order; the rules below use ids 5, 6 and 7, so renumbering a
        // widget means updating every rule that names it.
        absoluteContainer.getAbsoluteLayout().setId(1);
        // -1 equals Android's MATCH_PARENT value, so this container fills its parent in both
        // directions.
        absoluteContainer.setWidth(-1);
        absoluteContainer.setHeight(-1);

           RelativeContainer relativeLayout=new RelativeContainer(mainActivity);
           compContainer.addComponent("相对布局1",relativeLayout);
           absoluteContainer.addChild(relativeLayout);
           relativeLayout.getRelativeLayout().setId(2);
           relativeLayout.setWidth(-1);
           // Only this height comes from percentHeight, with a fraction of 0.1534 (roughly 15%);
           // the heights further down are fixed numbers.
           relativeLayout.setHeight(relativeLayout.percentHeight(0.1534));

               CardContainer cardContainer=new CardContainer(mainActivity);
               compContainer.addComponent("卡片1",cardContainer);
               relativeLayout.addChild(cardContainer);
               cardContainer.getCardView().setId(3);
               cardContainer.setElevation(3);
               cardContainer.setCornerRadius(5);
               cardContainer.setPadding(5);
               cardContainer.setBackgroundColor("white");
               cardContainer.setWidth(-1);
               cardContainer.setMargin(5);
               // The bottom margin is set after the general margin, leaving 20 below the card and
               // 5 on the other sides.
               cardContainer.setMarginBottom(20);
               cardContainer.setHeight(-1);


           RelativeContainer relativeLayout2=new RelativeContainer(mainActivity);
           compContainer.addComponent("相对布局2",relativeLayout2);
           // This layout sits inside the card, not the outer relative layout, so the canvas and
           // texts are held within the card's padding.
           cardContainer.addChild(relativeLayout2);
           relativeLayout2.getRelativeLayout().setId(4);
           relativeLayout2.setWidth(-1);
           relativeLayout2.setHeight(-1);

              CanvasItem canvasItem=new CanvasItem(mainActivity);
              compContainer.addComponent("画板1",canvasItem);
              relativeLayout2.addChild(canvasItem);
              canvasItem.getView().setId(5);
              canvasItem.setAntiAlias(true);
              // A 60 by 60 black circle with smoothed edges; its margin of 10 also shifts the
              // texts placed relative to it.
              canvasItem.setCircular(true);
              canvasItem.setWidth(60);
              canvasItem.setMargin(10);
              canvasItem.setColor("black");
              canvasItem.setHeight(60);
              // GongclbActivity draws the row preview into a 120x120 area of this 60x60 canvas.
              canvasItem.setViewWidth(120);
              canvasItem.setViewHeight(120);

              TextWrapper qctextwrapper=new TextWrapper(mainActivity);
              compContainer.addComponent("文本框1",qctextwrapper);
              relativeLayout2.addChild(qctextwrapper);
              qctextwrapper.getTextView().setId(6);
              // Placed right of the canvas (id 5) with tops aligned, so the three lines start
              // level with the circle.
              qctextwrapper.setToRightOf(5);
              qctextwrapper.setAlignTop(5);
              qctextwrapper.setText("名称");
              qctextwrapper.setSingleLine(true);
              // Gravity 3 equals Gravity.LEFT, so all three texts start at their left edge.
              qctextwrapper.setGravity(3);
              // All three texts load the same font path, so replacing the font means editing each
              // of them.
              qctextwrapper.setFontPath("fonts/zt.ttf");
              qctextwrapper.setTextSize(20);
              qctextwrapper.setTextColor("black");
              qctextwrapper.setWidth(-1);
              qctextwrapper.setMargin(10);
              // The canvas's own margin already sets the aligned top off the card's edge; a top
              // margin here as well would push the three lines 10 dp down, past the card.
              qctextwrapper.setMarginTop(0);
              // Heights 25, 20 and 15 sit just above text sizes 20, 15 and 12; raising a text size
              // without its height can clip the glyphs.
              qctextwrapper.setHeight(25);

              TextWrapper qctextwrapper2=new TextWrapper(mainActivity);
              compContainer.addComponent("文本框2",qctextwrapper2);
              relativeLayout2.addChild(qctextwrapper2);
              qctextwrapper2.getTextView().setId(7);
              // Aligned with the name's left edge (id 6) rather than the canvas, so the column of
              // texts lines up under the title.
              qctextwrapper2.setAlignLeft(6);
              qctextwrapper2.setBelow(6);
              qctextwrapper2.setText("类型");
              qctextwrapper2.setGravity(3);
              qctextwrapper2.setFontPath("fonts/zt.ttf");
              qctextwrapper2.setTextSize(15);
              // An ARGB string with a fully opaque alpha, unlike the named colors used elsewhere.
              qctextwrapper2.setTextColor("#FF00A6FF");
              qctextwrapper2.setWidth(-1);
              qctextwrapper2.setHeight(20);

              TextWrapper qctextwrapper3=new TextWrapper(mainActivity);
              compContainer.addComponent("文本框3",qctextwrapper3);
              relativeLayout2.addChild(qctextwrapper3);
              qctextwrapper3.getTextView().setId(8);
              qctextwrapper3.setAlignLeft(6);
              // Placed below the type line (id 7), so the texts stack in the order 6, 7, 8.
              qctextwrapper3.setBelow(7);
              qctextwrapper3.setText("时间+大小");
              qctextwrapper3.setGravity(3);
              qctextwrapper3.setFontPath("fonts/zt.ttf");
              qctextwrapper3.setTextSize(12);
              qctextwrapper3.setTextColor("black");
              qctextwrapper3.setWidth(-1);
              qctextwrapper3.setHeight(15);
              // One line that keeps its end, the size, when the path is too long for the row.
              qctextwrapper3.setSingleLine(true);
              qctextwrapper3.getTextView().setEllipsize(TextUtils.TruncateAt.START);


         // Only the container is returned; the root absolute container is reached through it under
         // the first name registered.
         return compContainer;
    }
}
