package app.ad.slot.adlist.renderer.ui.adapter;

import java.util.List;

 public class Callback2<TContent> {

     public TContent content;

     public List<Callback2<?>> resources;

     public int type;

     public TContent getContent() {
         return content;
     }

     public List<Callback2<?>> getResources() {
         return resources;
     }

     public int getType() {
         return type;
     }

 }
