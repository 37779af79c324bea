/*
 * A generic tree node holding a typed content value, a list of child nodes of any content type and
 * an integer type, all publicly writable.
 */
package app.ad.slot.adlist.renderer.ui.adapter;

import java.util.List;

 public class ContentNode<TContent> {

     public TContent content;

     public List<ContentNode<?>> resources;

     public int type;

     public TContent getContent() {
         return content;
     }

     public List<ContentNode<?>> getResources() {
         return resources;
     }

     public int getType() {
         return type;
     }

 }
