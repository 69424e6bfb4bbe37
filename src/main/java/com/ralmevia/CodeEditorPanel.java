/*
 * Presents a CodeEditorView as the view of a BaseDrawView. createView builds the editor from the
 * panel's context, and getEditor casts whatever super.getView() returns to CodeEditorView. Every
 * other method forwards one call through getEditor. So colors, text, undo and redo, file open and
 * save, formatting, line jumps and insertion all act on whichever editor the base class hands
 * back.
 */
package com.ralmevia;

import android.content.Context;
import android.view.View;

import com.belvarel.mods.CodeEditorView;
import com.belvarel.mods.BaseDrawView;

//代码编辑器
public class CodeEditorPanel extends BaseDrawView 
{

    /**
     * Left empty, because the editor itself is built in createView.
     */
    @Override
    public void init() {
    }
    
    @Override
    public View getView() {
        // Routes through getEditor, so a base view that is not a CodeEditorView fails here with a
        // ClassCastException.
        return getEditor();
    }
    
    public CodeEditorPanel(Context context){
        super(context);
    }
    
    @Override
    public View createView(){
        // The returned type must stay CodeEditorView, or the cast in getEditor will fail.
        return new CodeEditorView(getContext());
    }
    
    public CodeEditorView getEditor(){
        // Must call super.getView(), because this.getView() returns getEditor() and would recurse
        // without end.
        return (CodeEditorView) super.getView();
    }
    
    
    //Set//
    public void setTextColor(int color)
    {
        getEditor().setTextColor(color);
    }
    
    public void setTextHighlightColor(int color)
    {
        getEditor().setTextHighlightColor(color);
    }
    
    public void setLineColor(int color)
    {
        getEditor().setLineColor(color);
    }
    
    public void setKeywordColor(int color)
    {
        getEditor().setKeywordColor(color);
    }
    
    public void setStringColor(int color)
    {
        getEditor().setStringColor(color);
    }
    
    public void setBaseWordColor(int color)
    {
        getEditor().setBaseWordColor(color);
    }
    
    public void setOperatorColor(int color)
    {
        getEditor().setOperatorColor(color);
    }
    
    public void setCommentColor(int color)
    {
        getEditor().setCommentColor(color);
    }
    
    
    public void setText(String text)
    {
        // Text goes into the editor through setCode, not through a generic text setter.
        getEditor().setCode(text);
    }
    
    public void clear()
    {
        getEditor().clear();
    }
    
    
    public void undo()
    {
        getEditor().undo();
    }
    
    public void redo()
    {
        getEditor().redo();
    }
    
    public void setHint(String hint)
    {
        getEditor().setHintText(hint);
    }
    
    
    public void setFontSize(int size)
    {
        getEditor().setFontSize(size);
    }

    public void refresh()
    {
        getEditor().refresh();
    }

    /**
     * Returns the same object as getView, typed as a plain View.
     */
    public View getEditorView()
    {
        return getEditor();
    }

    public void setEditorBackgroundColor(int color)
    {
        // Colors only the editor, so it is applied through getEditor instead of to the panel.
        getEditor().setBackgroundColor(color);
    }

    public void openFile(String path)
    {
        getEditor().openFile(path);
    }

    public void save()
    {
        getEditor().save();
    }

    public void format()
    {
        getEditor().format();
    }

    public void goToLine(int line)
    {
        getEditor().goToLine(line);
    }

    //Inserts at the caret
    public void insertText(String text)
    {
        // The editor decides where the caret is, and the text is placed there.
        getEditor().insert(text);
    }
    
}
