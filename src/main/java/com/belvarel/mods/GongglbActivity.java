/*
 * Shows a list of past announcements. buildContentView creates the title bar and list view, and
 * onInit connects the list to a ComponentListAdapter over the shared items list. onInit then calls
 * loadAnnouncement, which shows a loading dialog and starts a Downloader whose result and error
 * callbacks each receive that dialog. bindEvents attaches the close action, the item binder and
 * the click handler. buildItemLayout and buildDetailLayout return ComponentContainers whose views
 * are registered under name keys, so callers fetch parts by name, as loadAnnouncement does with
 * "按钮1".
 */
package com.belvarel.mods;

import adrt.runtime.ADRT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

public class GongglbActivity extends BaseActivity {

    public static GongglbActivity instance;
    /**
     * Created in onInit over items, so bindListItems, which sets its item factory, needs onInit to
     * have run first or listAdapter is still null.
     */
    public ComponentListAdapter listAdapter;
    /**
     * The adapter is constructed over this same instance in onInit.
     */
    public ObjectList items = new ObjectList();
    public MessageCard toast;
    /**
     * titleBar and listView are created in buildContentView; onInit and bindTitleBar dereference
     * them, so buildContentView must run before both.
     */
    public SettingsPanel titleBar;
    public ItemListView listView;

    public GongglbActivity() {
        instance = this;
    }

    @Override
    public BaseDrawView buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setWidth(-1);
        root.setOrientation(1);
        root.setHeight(-1);

        titleBar = new SettingsPanel(this);
        root.addChild(titleBar);
        titleBar.getView().setId(1);
        titleBar.setWidth(-1);
        titleBar.setHeight(50);

        listView = new ItemListView(this);
        root.addChild(listView);
        listView.getListView().setId(2);
        listView.setWidth(-1);
        listView.setHeight(-1);
        return root;
    }

    @Override
    public void onInit() {
        super.onInit();
        toast = new MessageCard(this);
        listAdapter = new ComponentListAdapter(items);
        titleBar.setLabel("历史公告", "textures/ui/back.png", 30);
        titleBar.setColors(Color.WHITE, Color.BLACK);
        listView.setAdapter(listAdapter);
        // Rows carry their own spacing instead: each card in buildItemLayout has 3-unit top and
        // bottom margins.
        listView.setDividerHeight(0);
        loadAnnouncement();
    }

    @Override
    public void bindEvents() {
        // bindTitleBar needs only buildContentView, but bindListItems touches listAdapter, which
        // exists only after onInit.
        bindTitleBar();
        bindListItems();
        bindListClick();
    }

    public void bindTitleBar() {
        titleBar.setClickListener(new NoticeCloseAction(this));
    }

    public void loadAnnouncement() {
        ComponentContainer dlgContainer = buildLoadingLayout();
        // The key must match the one given to the cancel button in buildLoadingLayout; renaming
        // either side leaves cancelBtn null.
        ButtonWrapper cancelBtn = (ButtonWrapper) dlgContainer.getComponent("按钮1");
        AlertDialogWrapper dialog = new AlertDialogWrapper(this);
        // With cancelling turned off, the dialog depends on the actions that receive it: the
        // cancel button action and the two downloader callbacks.
        dialog.setCancelable(false);
        dialog.setView(dlgContainer);
        // A transparent dialog background leaves the translucent rounded card from
        // buildLoadingLayout as the only visible box.
        dialog.setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        cancelBtn.setOnClick(new NoticeLoadCancelAction(this, dialog));
        Downloader downloader = new Downloader();
        downloader.download("https://notices.example/207029.json");
        // The result and error callbacks are both given the same dialog reference that was passed
        // to the cancel action.
        downloader.setResultCallback(new LoadNoticeCallback(this, dialog));
        downloader.setErrorCallback(new NoticeErrorCallback(this, dialog));
    }

    public void bindListItems() {
        listAdapter.setItemFactory(new NoticeItemBinder(this));
    }

    public void bindListClick() {
        listView.setItemClickCallback(new NoticeDetailOpener(this));
    }

    /**
     * Builds the detail card. The title, body, intro and close button are registered as "文本框1" to
     * "文本框3" and "按钮1" so a caller can reach them by name. Ids 1 to 8 are set on the views, but no
     * relative-position rule in this layout refers to them.
     */
    public ComponentContainer buildDetailLayout() {
        ComponentContainer container = new ComponentContainer();
        AbsoluteContainer absolute = new AbsoluteContainer(this);
        container.addComponent("自适应布局1", absolute);
        absolute.getView().setId(1);
        absolute.setWidth(-1);
        absolute.setHeight(-1);
        CardContainer card = new CardContainer(this);
        container.addComponent("卡片1", card);
        absolute.addChild((BaseComponent) card);
        card.getView().setId(2);
        card.setBackgroundHex("white");
        card.setWidth(-1);
        card.setCornerRadius(20);
        card.setElevation(5);
        card.setHeight(-2);
        LinearLayout linear = new LinearLayout(this);
        container.addComponent("线性布局1", linear);
        card.addChild((BaseComponent) linear);
        linear.getView().setId(3);
        linear.setWidth(-1);
        linear.setOrientation(1);
        linear.setHeight(-2);
        TextWrapper title = new TextWrapper(this);
        container.addComponent("文本框1", title);
        linear.addChild(title);
        title.getTextView().setId(4);
        title.setMarginTop(5);
        title.setText("公告详情");
        title.setFontPath("fonts/zt.ttf");
        title.setTextSize(20);
        title.setTextColorHex("black");
        title.setWidth(-2);
        title.setMarginLeft(5);
        title.setHeight(-2);
        TextWrapper content = new TextWrapper(this);
        container.addComponent("文本框2", content);
        linear.addChild(content);
        content.getTextView().setId(5);
        content.setMarginBottom(3);
        // The body and intro start out showing their own name keys and keep that text unless it is
        // replaced after lookup.
        content.setText("文本框2");
        content.setFontPath("fonts/zt.ttf");
        content.setTextSize(10);
        content.setWidth(-2);
        content.setMarginLeft(5);
        content.setHeight(-2);
        LinearLayout divider = new LinearLayout(this);
        container.addComponent("线性布局2", divider);
        linear.addChild((BaseComponent) divider);
        divider.getView().setId(6);
        divider.setMarginRight(5);
        divider.setBackgroundHex("black");
        divider.setWidth(-1);
        divider.setMarginLeft(5);
        divider.setOrientation(1);
        // This 1-unit-high black bar, with 5-unit side margins, forms a rule between the body text
        // and the intro text.
        divider.setHeight(1);
        TextWrapper intro = new TextWrapper(this);
        container.addComponent("文本框3", intro);
        linear.addChild(intro);
        intro.getTextView().setId(7);
        intro.setMarginTop(5);
        intro.setMarginBottom(10);
        intro.setText("文本框3");
        intro.setMarginRight(5);
        intro.setWidth(-1);
        intro.setMarginLeft(5);
        intro.setHeight(-2);
        ButtonWrapper closeBtn = new ButtonWrapper(this);
        container.addComponent("按钮1", closeBtn);
        linear.addChild(closeBtn);
        closeBtn.getButton().setId(8);
        closeBtn.setMarginBottom(10);
        closeBtn.setText("关闭");
        closeBtn.setBackgroundHex("white");
        closeBtn.setFontPath("fonts/zt.ttf");
        closeBtn.setTextColorHex("black");
        closeBtn.setWidth(80);
        closeBtn.setGravity(Gravity.CENTER);
        // A radius of 100 is well above half the 40-unit height, so the button's ends are fully
        // rounded.
        closeBtn.setCornerRadius(100);
        closeBtn.setElevation(5);
        closeBtn.setHeight(40);
        return container;
    }

    /**
     * Builds one list row. Each call creates fresh views, and the badge, title and time texts are
     * registered under name keys so they can be reached after the row is built.
     */
    public ComponentContainer buildItemLayout() {
        ComponentContainer container = new ComponentContainer();
        LinearLayout main = new LinearLayout(this);
        // The root is registered under this key like the other views; no shown code reads it.
        container.addComponent("KbEHMwVLrefZPAIE", main);
        main.getView().setId(1);
        main.setWidth(-1);
        main.setHeight(-1);
        CardContainer card = new CardContainer(this);
        container.addComponent("卡片1", card);
        main.addChild((BaseComponent) card);
        card.getView().setId(2);
        card.setMarginTop(3);
        card.setMarginBottom(3);
        card.setMarginRight(10);
        card.setBackgroundHex("white");
        card.setWidth(-1);
        card.setMarginLeft(10);
        card.setCornerRadius(20);
        card.setElevation(5);
        // The fixed 80-unit height plus the 3-unit top and bottom margins makes each row take 86
        // units.
        card.setHeight(80);
        RelativeLayout relative = new RelativeLayout(this);
        container.addComponent("相对布局1", relative);
        card.addChild((BaseComponent) relative);
        relative.getView().setId(3);
        relative.setWidth(-1);
        relative.setHeight(-1);
        CardContainer badge = new CardContainer(this);
        container.addComponent("卡片2", badge);
        relative.addChild((BaseComponent) badge);
        // Id 4 is what textLayout.setToRightOf(4) refers to further down. Change both together.
        badge.getView().setId(4);
        badge.setCenterInParent(true);
        badge.setCenterVertical(true);
        // Written as #AARRGGBB; the alpha FF makes the badge fully opaque.
        badge.setBackgroundHex("#FF009CFF");
        badge.setWidth(50);
        badge.setMarginLeft(10);
        // Radius 200 on a 50 by 50 badge is far above half its side, so the corners round all the
        // way.
        badge.setCornerRadius(200);
        badge.setHeight(50);
        RelativeLayout badgeRel = new RelativeLayout(this);
        container.addComponent("相对布局2", badgeRel);
        badge.addChild((BaseComponent) badgeRel);
        badgeRel.getView().setId(5);
        badgeRel.setWidth(-1);
        badgeRel.setHeight(-1);
        TextWrapper countText = new TextWrapper(this);
        container.addComponent("文本框1", countText);
        badgeRel.addChild(countText);
        countText.getTextView().setId(6);
        countText.setCenterInParent(true);
        // The "01" is only initial text, like the title and time placeholders below.
        countText.setText("01");
        countText.setFontPath("fonts/Minecraft.ttf");
        countText.setTextSize(20);
        countText.setTextColorHex("white");
        countText.setWidth(-2);
        countText.setHeight(-2);
        LinearLayout textLayout = new LinearLayout(this);
        container.addComponent("线性布局1", textLayout);
        relative.addChild((BaseComponent) textLayout);
        textLayout.getView().setId(7);
        textLayout.setMarginTop(10);
        textLayout.setMarginBottom(10);
        // placed to the right of the badge (view id 4)
        textLayout.setToRightOf(4);
        textLayout.setMarginRight(10);
        textLayout.setWidth(-1);
        textLayout.setMarginLeft(5);
        textLayout.setOrientation(1);
        textLayout.setHeight(-1);
        TextWrapper noticeTitle = new TextWrapper(this);
        container.addComponent("文本框2", noticeTitle);
        textLayout.addChild(noticeTitle);
        noticeTitle.getTextView().setId(8);
        noticeTitle.setText("文本框2");
        // The title stays on one line and the time text is capped at two lines. This keeps the
        // text block bounded inside the fixed 80-unit card, which leaves 60 units after the
        // 10-unit top and bottom margins.
        noticeTitle.setSingleLine(true);
        noticeTitle.setFontPath("fonts/zt.ttf");
        noticeTitle.setTextSize(20);
        noticeTitle.setTextColorHex("black");
        noticeTitle.setWidth(-1);
        noticeTitle.setHeight(-2);
        TextWrapper noticeTime = new TextWrapper(this);
        container.addComponent("文本框3", noticeTime);
        textLayout.addChild(noticeTime);
        noticeTime.getTextView().setId(9);
        noticeTime.setText("文本框3");
        noticeTime.setFontPath("fonts/zt.ttf");
        noticeTime.setTextSize(13);
        noticeTime.setWidth(-1);
        noticeTime.setMaxLines(2);
        noticeTime.setHeight(-2);
        return container;
    }

    /**
     * Builds the loading dialog content: a 200 by 200 translucent card holding the GIF, a tip
     * below it and a cancel button. loadAnnouncement fetches the button by "按钮1".
     */
    public ComponentContainer buildLoadingLayout() {
        ComponentContainer container = new ComponentContainer();
        RelativeLayout relative = new RelativeLayout(this);
        container.addComponent("pFtcTjaCRfdSnrOv", relative);
        relative.getView().setId(1);
        relative.setWidth(-1);
        relative.setHeight(-2);
        CardContainer card = new CardContainer(this);
        container.addComponent("卡片1", card);
        relative.addChild((BaseComponent) card);
        card.getView().setId(2);
        card.setCenterInParent(true);
        // Alpha 0x80 is 128 of 255, about 50% opacity, so this dark card is half see-through over
        // the transparent dialog.
        card.setBackgroundHex("#80181818");
        card.setWidth(200);
        card.setCornerRadius(30);
        card.setElevation(5);
        card.setHeight(200);
        RelativeLayout inner = new RelativeLayout(this);
        container.addComponent("相对布局1", inner);
        card.addChild((BaseComponent) inner);
        inner.getView().setId(3);
        inner.setWidth(-1);
        inner.setHeight(-1);
        GifView gif = new GifView(this);
        container.addComponent("GIF动画框1", gif);
        inner.addChild(gif);
        // Id 4 is the anchor that tip.setBelow(4) uses further down; keep the two in step.
        gif.getView().setId(4);
        gif.setCenterInParent(true);
        gif.setSource("appgui/Loading.gif");
        gif.setWidth(100);
        gif.setHeight(-2);
        ButtonWrapper cancelBtn = new ButtonWrapper(this);
        container.addComponent("按钮1", cancelBtn);
        inner.addChild(cancelBtn);
        cancelBtn.getButton().setId(5);
        cancelBtn.setMarginBottom(20);
        cancelBtn.setCenterInParent(true);
        // Aligned to the parent's bottom with a 20-unit bottom margin, the button sits 20 units
        // above the card's lower edge.
        cancelBtn.setAlignParentBottom(true);
        cancelBtn.setText("取消");
        cancelBtn.setFontPath("fonts/zt.ttf");
        cancelBtn.setTextColorHex("white");
        cancelBtn.setWidth(80);
        cancelBtn.setCornerRadius(100);
        cancelBtn.setStrokeColor("white");
        cancelBtn.setHeight(40);
        TextWrapper tip = new TextWrapper(this);
        container.addComponent("文本框1", tip);
        inner.addChild(tip);
        tip.getTextView().setId(6);
        // placed below the loading animation (view id 4)
        tip.setBelow(4);
        tip.setCenterInParent(true);
        tip.setText("正在获取公告，请稍后..");
        tip.setFontPath("fonts/zt.ttf");
        tip.setTextSize(12);
        tip.setTextColorHex("white");
        tip.setWidth(-2);
        tip.setHeight(-2);
        return container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ADRT.init(this);
        super.onCreate(savedInstanceState);
    }
}
