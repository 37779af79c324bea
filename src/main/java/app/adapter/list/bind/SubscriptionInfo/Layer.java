/*
 * Loads categories, templates, generated results and ad records on background threads and
 * publishes each outcome through LiveData that screens observe. Each launcher (fetchRecords,
 * dialog, itemCount, launchRecords) starts a coroutine in the view-model scope, awaits a suspend
 * loader that moves to the IO dispatcher, and sets the returned pair on one MutableLiveData when
 * it resumes. Loaders report failure inside the pair rather than throwing ApiException, using code
 * 0 for success in the generation and template paths. Shared state ties the calls together:
 * fetchFromServer fills items and pending and appends to categories, which loadCategoryRecords and
 * secondaryFlag later read, and lastCall holds the start time used for elapsed-time reports.
 */
package app.adapter.list.bind.SubscriptionInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import weltera.GiftResultActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.category.data.ad.BannerAd;
import app.adapter.list.bind.category.data.ad.BannerAdStore;
import app.adapter.list.bind.category.data.ad.RecordType;
import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.upload.ApiException;
import app.adapter.list.bind.fragment.GenerationResult;
import app.adapter.list.bind.fragment.HeaderFragment;
import app.adapter.list.bind.fragment.CategoryFragment;
import app.ads.image.dialog.fragment.ApiService;
import app.ads.image.dialog.fragment.FocusHelper;
import app.core.common.feature.analytics.BaseCallback;
import app.data.list.model.Candidate;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class Layer extends ViewModel {

   /**
    * Millisecond timestamp from System.currentTimeMillis, set just before a request and subtracted
    * from the current time when a report is sent; it is shared by every loader, so overlapping
    * requests overwrite each other's start time.
    */
   public long lastCall;

   /**
    * Written only by launchRecords with the pair from loadTemplate; observers read it through
    * result.
    */
   public MutableLiveData<Pair<String, Integer>> resultMutable;

   public final LiveData<Pair<String, Integer>> result;

   /**
    * Written by both fetchRecords and dialog, so observers of key see whichever of the two
    * coroutines finishes last.
    */
   public MutableLiveData<Pair<String, Integer>> keyMutable;

   public final LiveData<Pair<String, Integer>> key;

   /**
    * Read-only view is handed out by extraTag.
    */
   public MutableLiveData<Boolean> flagMutable;

   public final LiveData<Boolean> flag;
   /**
    * Grows through addAll on every successful fetchFromServer and is never cleared here; index 0
    * supplies the id for generation and the header for the non-temp JSON.
    */
   public final List<CategoryFragment> categories = new ArrayList<CategoryFragment>();
   /**
    * Written by itemCount with the pair from buildRecords: an error pair with a null list, or a
    * null error with the ad list.
    */
   public MutableLiveData<Pair<Pair<String, Integer>, List<BannerAd>>> recordsMutable;
   public final LiveData<Pair<Pair<String, Integer>, List<BannerAd>>> records;


   /**
    * Refilled by pushResult; checkedValue returns this same list object, so callers see later
    * refills.
    */
   public List<BannerAd> items = new ArrayList<BannerAd>();

   /**
    * Refilled by pushResult alongside items; getPending returns this same list object.
    */
   public List<BannerAd> pending = new ArrayList<BannerAd>();

   /**
    * Each read-only LiveData field is the same object as its mutable partner, so a setValue on the
    * mutable field reaches every observer of the read-only one.
    */
   public Layer() {
      MutableLiveData liveData = new MutableLiveData();
      this.resultMutable = liveData;
      this.result = (LiveData) liveData;
      liveData = new MutableLiveData();
      this.keyMutable = liveData;
      this.key = (LiveData) liveData;
      liveData = new MutableLiveData();
      this.recordsMutable = liveData;
      this.records = (LiveData) liveData;
      liveData = new MutableLiveData();
      this.flagMutable = liveData;
      this.flag = (LiveData) liveData;
   }

   /**
    * Rebuilds items and pending from the store group under the first key, with a placeholder ad
    * built from preview at index 0 of both lists. In category mode every ad goes to items only.
    * Otherwise type 0 goes to pending only, type 1 to items only, and any other type to both.
    * Example: ads typed 0, 1, 2 give items = [placeholder, second, third] and pending =
    * [placeholder, first, third].
    */
   public final void pushResult(String preview, boolean isCategory) {
      try {
         JSONObject previewJson = new JSONObject();
         previewJson.put(StringDecoder.decode(""), preview);
         BannerAd mock = new BannerAd(previewJson, 0, StringDecoder.decode(""), null, 8, null);
         try {
            BannerAdStore store;
            RecordType type;
            if (isCategory) {
               store = BannerAdStore.INSTANCE;
               type = RecordType.records;
            } else {
               store = BannerAdStore.INSTANCE;
               type = RecordType.key;
            }

            // If this lookup throws, the catch below leaves both lists exactly as the previous
            // call left them.
            Map<String, List<BannerAd>> recordsMap = store.response(type);
            // Clearing happens before the first key is read, so an empty map makes next() throw
            // NoSuchElementException, which is caught and leaves each list holding only the
            // placeholder.
            this.items.clear();
            this.pending.clear();
            this.items.add(0, mock);
            this.pending.add(0, mock);
            // only the group under the first key is taken
            String firstKey = (String) recordsMap.keySet().iterator().next();
            // Walking every key and matching firstKey has the same effect as reading that one
            // group directly.
            for (String title : recordsMap.keySet()) {
               if (Intrinsics.areEqual(title, firstKey)) {
                  List<BannerAd> itemCandidates = recordsMap.get(title);
                  // A first key that maps to null throws here, and the Exception catch below
                  // swallows it.
                  Intrinsics.checkNotNull(itemCandidates);
                  for (BannerAd item : itemCandidates) {
                     // Each ad's current state is copied into its original state before it is
                     // sorted, whether or not it lands in a list.
                     item.setOriginalState(item.getState());
                     if (isCategory) {
                        this.items.add(item);
                        continue;
                     }
                     int type2 = item.getType();
                     if (type2 != 0) {
                        if (type2 != 1) {
                           this.items.add(item);
                           this.pending.add(item);
                           continue;
                        }
                        this.items.add(item);
                        continue;
                     }
                     this.pending.add(item);
                  }
               }
            }
         } catch (Exception e) {
            // a failed lookup leaves the lists as filled so far
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unwrapped, so a JSONException from put reaches the
         // caller as it is.
         throw rethrow$(thrown);
      }
   }

   public final List<CategoryFragment> getCategories() {
      return this.categories;
   }

   /**
    * Generates a result for item on the IO dispatcher and posts the (result, code) pair to
    * keyMutable once the coroutine resumes in the view-model scope.
    */
   public final void fetchRecords(final String postId, final BannerAd item, final boolean is_temp) {
      final class FetchRecordsLaunch extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         public int label;
         public Object savedData;

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            MutableLiveData data;
            if (state != 0) {
               if (state != 1) {
                  // Only labels 0 and 1 are ever set, so any other value means the state machine
                  // was misused.
                  throw new IllegalStateException(StringDecoder.decode(""));
               }
               data = (MutableLiveData) savedData;
               // A failed loader delivers its exception through result on resume, and this
               // rethrows it instead of posting a value.
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               data = Layer.access$getKeyMutable$p(Layer.this);
               Layer layer = Layer.this;
               String id = postId;
               BannerAd ad = item;
               boolean temp = is_temp;
               // Both fields are stored before the call because invokeSuspend may return early and
               // be re-entered later with only these fields to restore from.
               savedData = data;
               label = 1;
               Object loaded = Layer.access$loadCategoryRecords(layer, id, ad, temp, this);
               // Returning the marker hands control back; the coroutine machinery calls
               // invokeSuspend again with the loaded value and label 1.
               if (loaded == suspended) {
                  return suspended;
               }
               result = loaded;
            }
            data.setValue(result);
            return Unit.INSTANCE;
         }

         public FetchRecordsLaunch(Continuation<? super FetchRecordsLaunch> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FetchRecordsLaunch((Continuation) completion);
         }

         @Override
         public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((FetchRecordsLaunch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      // Passing a null completion is enough because launch calls create with its own continuation
      // before running the body.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRecordsLaunch(null));
   }

   /**
    * Runs searchCategories for postId on the IO dispatcher and posts its pair to the same
    * keyMutable that fetchRecords writes.
    */
   public final void dialog(final String postId) {
      final class DialogLaunch extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         public int label;
         public Object savedData;

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            MutableLiveData data;
            if (state != 0) {
               if (state != 1) {
                  throw new IllegalStateException(StringDecoder.decode(""));
               }
               data = (MutableLiveData) savedData;
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               data = Layer.access$getKeyMutable$p(Layer.this);
               Layer layer = Layer.this;
               String id = postId;
               savedData = data;
               label = 1;
               Object loaded = Layer.access$searchCategories(layer, id, this);
               if (loaded == suspended) {
                  return suspended;
               }
               result = loaded;
            }
            data.setValue(result);
            return Unit.INSTANCE;
         }

         public DialogLaunch(Continuation<? super DialogLaunch> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new DialogLaunch((Continuation) completion);
         }

         @Override
         public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((DialogLaunch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogLaunch(null));
   }

   /**
    * Runs buildRecords for postId and posts the (error, ads) pair to recordsMutable, which
    * extraLabel exposes.
    */
   public final void itemCount(final String postId) {
      final class ItemCountLaunch extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         public int label;
         public Object savedData;

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            MutableLiveData data;
            if (state != 0) {
               if (state != 1) {
                  throw new IllegalStateException(StringDecoder.decode(""));
               }
               data = (MutableLiveData) savedData;
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               // The target is captured before the call so the resumed branch can post to it
               // without reading the field again.
               data = Layer.access$getRecordsMutable$p(Layer.this);
               Layer layer = Layer.this;
               String id = postId;
               savedData = data;
               label = 1;
               Object loaded = Layer.access$buildRecords(layer, id, this);
               if (loaded == suspended) {
                  return suspended;
               }
               result = loaded;
            }
            data.setValue(result);
            return Unit.INSTANCE;
         }

         public ItemCountLaunch(Continuation<? super ItemCountLaunch> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ItemCountLaunch((Continuation) completion);
         }

         @Override
         public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((ItemCountLaunch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemCountLaunch(null));
   }

   /**
    * Builds the JSON array sent with a generation request. In temp mode each of the item's
    * candidates is paired with a category header via buildRecordJson; otherwise one object pairs
    * an empty value with the first category's header content. An empty categories list makes
    * get(0) throw IndexOutOfBoundsException in the non-temp branch, and rethrow$ passes it on.
    */
   public final JSONArray secondaryFlag(BannerAd item, boolean is_temp) {
      try {
         JSONArray jsonArray = new JSONArray();
         if (is_temp) {
            List<CategoryFragment> categoryList = this.categories;
            List<Candidate> candidates = item.getCandidates();
            // A null candidate list stops the temp branch here with a NullPointerException.
            Intrinsics.checkNotNull(candidates);
            this.buildRecordJson(jsonArray, categoryList, candidates);
         } else {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(""), "");
            jsonObj.put(StringDecoder.decode(""), this.categories.get(0).getHeader().getContent());
            jsonArray.put(jsonObj);
         }
         return jsonArray;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public final void lastCallTime(long time) {
      this.lastCall = time;
   }

   /**
    * Appends one object per candidate, pairing its text with a category header. With equal totals
    * and equal first groups, candidates pair by position inside matching flag groups. With equal
    * totals but unequal groups, candidates are shuffled and paired by position with the whole
    * category list. With unequal totals, they are shuffled and every position beyond the last
    * category takes a random category. Example: 3 candidates and 2 categories use categories 0 and
    * 1, then a random one of the two. Shuffling reorders the caller's list in place.
    */
   public final JSONArray buildRecordJson(JSONArray jsonArray, List<CategoryFragment> categoryList, List<Candidate> candidates) throws JSONException {
      Map<String, List<CategoryFragment>> categoryGroups = this.groupCategories(categoryList);
      Map<String, List<Candidate>> candidateGroups = this.groupRecords(candidates);
      int candidateCount = candidates.size();
      int categoryCount = categoryList.size();
      int index = 0;
      // An empty candidate list skips every loop and returns the array unchanged.
      if (candidateCount == categoryCount) {
         List<CategoryFragment> firstCategories = categoryGroups.get(StringDecoder.decode(""));
         Intrinsics.checkNotNull(firstCategories);
         int firstCategoryCount = firstCategories.size();
         List<Candidate> firstCandidates = candidateGroups.get(StringDecoder.decode(""));
         Intrinsics.checkNotNull(firstCandidates);
         // This path relies on both group maps having the same keys; checkNotNull throws if a
         // candidate group key is missing from the category groups.
         if (firstCategoryCount == firstCandidates.size()) {
            // groups match in size: each candidate pairs with the category at the same place in its group
            for (String groupKey : candidateGroups.keySet()) {
               List<Candidate> groupCandidates = candidateGroups.get(groupKey);
               Intrinsics.checkNotNull(groupCandidates);
               List<CategoryFragment> groupItems = categoryGroups.get(groupKey);
               Intrinsics.checkNotNull(groupItems);
               int last = groupCandidates.size() - 1;
               if (last >= 0) {
                  int position = 0;
                  while (true) {
                     int next = position + 1;
                     Candidate candidate = groupCandidates.get(position);
                     candidate.component1();
                     String text = candidate.component2();
                     // Indexing by the candidate's position requires each category group to be at
                     // least as long as its candidate group, or get throws.
                     CategoryFragment record = groupItems.get(position);
                     record.component1();
                     HeaderFragment header = record.component2();
                     JSONObject jsonObj = new JSONObject();
                     jsonObj.put(StringDecoder.decode(""), text);
                     jsonObj.put(StringDecoder.decode(""), header.getContent());
                     jsonArray.put(jsonObj);
                     if (next > last) {
                        break;
                     }
                     position = next;
                  }
               }
            }
         } else {
            // Totals are equal here, so every shuffled index has a category at the same index.
            Collections.shuffle(candidates);
            int last = candidates.size() - 1;
            if (last >= 0) {
               while (true) {
                  int next = index + 1;
                  Candidate candidate = candidates.get(index);
                  CategoryFragment record = categoryList.get(index);
                  record.component1();
                  HeaderFragment header = record.component2();
                  JSONObject jsonObj = new JSONObject();
                  String valueKey = StringDecoder.decode("");
                  Intrinsics.checkNotNull(candidate);
                  jsonObj.put(valueKey, candidate.getValue());
                  jsonObj.put(StringDecoder.decode(""), header.getContent());
                  jsonArray.put(jsonObj);
                  if (next > last) {
                     return jsonArray;
                  }
                  index = next;
               }
            }
         }
      } else {
         Collections.shuffle(candidates);
         int last = candidates.size() - 1;
         if (last >= 0) {
            while (true) {
               int next = index + 1;
               Candidate candidate = candidates.get(index);
               // past the end of the categories a random one is reused
               CategoryFragment record = (CategoryFragment) (categoryList.size() > index
                     ? categoryList.get(index)
                     : categoryList.get(new Random().nextInt(categoryList.size())));
               record.component1();
               HeaderFragment header = record.component2();
               JSONObject jsonObj = new JSONObject();
               String valueKey = StringDecoder.decode("");
               Intrinsics.checkNotNull(candidate);
               jsonObj.put(valueKey, candidate.getValue());
               jsonObj.put(StringDecoder.decode(""), header.getContent());
               jsonArray.put(jsonObj);
               if (next > last) {
                  return jsonArray;
               }
               index = next;
            }
         }
      }
      return jsonArray;
   }

   /**
    * Splits the categories by isFlagged into two lists under two fixed keys, keeping input order;
    * both lists are always present, even when empty.
    */
   public final Map<String, List<CategoryFragment>> groupCategories(List<CategoryFragment> serverItems) {
      Map<String, List<CategoryFragment>> result = new HashMap<>();
      List<CategoryFragment> flagged = new ArrayList<>();
      List<CategoryFragment> others = new ArrayList<>();
      for (CategoryFragment serverItem : serverItems) {
         if (serverItem.isFlagged()) {
            flagged.add(serverItem);
            continue;
         }
         others.add(serverItem);
      }
      result.put(StringDecoder.decode(""), flagged);
      result.put(StringDecoder.decode(""), others);
      return result;
   }

   /**
    * Splits candidates by getFlag the same way as groupCategories, so buildRecordJson can compare
    * and pair the groups.
    */
   public final Map<String, List<Candidate>> groupRecords(List<Candidate> itemCandidates) {
      Map<String, List<Candidate>> groups = new HashMap<>();
      List<Candidate> includesCandidates = new ArrayList<>();
      List<Candidate> excludesCandidates = new ArrayList<>();
      for (Candidate candidate : itemCandidates) {
         if (candidate.getFlag()) {
            includesCandidates.add(candidate);
            continue;
         }
         excludesCandidates.add(candidate);
      }
      groups.put(StringDecoder.decode(""), includesCandidates);
      groups.put(StringDecoder.decode(""), excludesCandidates);
      return groups;
   }

   /**
    * Suspends the caller while LayerRetry runs on the IO dispatcher and returns its (value, code)
    * pair.
    */
   public final Object searchCategories(String value, Continuation<? super Pair<String, Integer>> completion) {
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      return BuildersKt.withContext(Dispatchers.getIO(), new LayerRetry(value, this, null), completion);
   }

   /**
    * Builds the ad list shown for postId: a placeholder ad built from postId first, then the first
    * ad of every store group whose key passes the filter below. Returns (null, list) on success,
    * or on ApiException an (error message, code) pair with a null list after reporting the elapsed
    * time. Example: two matching groups of sizes 3 and 0 give a list of two, the placeholder and
    * the first ad of the larger group.
    */
   public final Object buildRecords(String postId, Continuation<? super Pair<Pair<String, Integer>, ? extends ArrayList<BannerAd>>> completion) {
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      final class BuildRecordsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;

         @Override
         public final Object invokeSuspend(Object result) {
            try {
               IntrinsicsKt.getCOROUTINE_SUSPENDED();
               if (label != 0) {
                  throw new IllegalStateException(StringDecoder.decode(""));
               }
               ResultKt.throwOnFailure(result);
               // Stamped before the store is read so the report on failure measures from this
               // call.
               Layer.this.lastCallTime(System.currentTimeMillis());
               ArrayList list = new ArrayList<>();
               JSONObject postJson = new JSONObject();
               postJson.put(StringDecoder.decode(""), postId);
               list.add(0, new BannerAd(postJson, 0, StringDecoder.decode(""), null, 8, null));
               try {
                  // lets the catch below compile
                  if (false) {
                     throw (ApiException) null;
                  }
                  Map<String, List<BannerAd>> recordsMap = BannerAdStore.INSTANCE.response(RecordType.all);
                  // LinkedHashMap keeps the store map's iteration order, so the ads are appended
                  // in the order the store yields the groups.
                  Map matching = new LinkedHashMap<>();
                  Iterator<Map.Entry<String, List<BannerAd>>> iterator = recordsMap.entrySet().iterator();
                  while (true) {
                     boolean hasNext = iterator.hasNext();
                     boolean matches = true;
                     if (!hasNext) {
                        break;
                     }
                     Map.Entry entry = iterator.next();
                     // A key is kept only if it contains the fixed substring, matched
                     // case-sensitively, and parseLeadingInt gives a value of zero or more.
                     if (!StringsKt.contains((CharSequence) entry.getKey(), (CharSequence) StringDecoder.decode(""), false)
                           || FocusHelper.parseLeadingInt((String) entry.getKey()) < 0) {
                        matches = false;
                     }
                     if (Boxing.boxBoolean(matches)) {
                        matching.put(entry.getKey(), entry.getValue());
                     }
                  }
                  // the first ad of every matching group
                  for (Map.Entry entry : (Set<Map.Entry>) matching.entrySet()) {
                     List group = (List) entry.getValue();
                     // Empty groups are skipped rather than failing on get(0).
                     if (!group.isEmpty()) {
                        list.add(group.get(0));
                     }
                  }
                  return new Pair<>(null, list);
               } catch (ApiException e) {
                  String message = e.getMessage();
                  // A null exception message is replaced by a fixed default so the error pair
                  // never carries a null message.
                  String errorMessage = message == null ? StringDecoder.decode("") : message;
                  int code = e.getCode();
                  long elapsed = System.currentTimeMillis() - Layer.this.getLastCallTime();
                  String codeText = String.valueOf(code);
                  // The report carries the elapsed time since lastCall and the error code as text.
                  BaseCallback.report$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null,
                        null, null, Boxing.boxLong(elapsed), null, null, null, null, codeText, 1978, null);
                  return new Pair<>(new Pair<>(errorMessage, Boxing.boxInt(code)), null);
               }
            } catch (Throwable thrown) {
               throw rethrow$(thrown);
            }
         }

         public BuildRecordsBlock(Continuation<? super BuildRecordsBlock> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new BuildRecordsBlock((Continuation) completion);
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            return invoke((CoroutineScope) scope, (Continuation) completion);
         }

         public final Object invoke(CoroutineScope scope,
               Continuation<? super Pair<Pair<String, Integer>, ? extends ArrayList<BannerAd>>> completion) {
            return ((BuildRecordsBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }

         private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
      return BuildersKt.withContext(Dispatchers.getIO(), new BuildRecordsBlock(null), completion);
   }

   /**
    * Requests generation for item on the IO dispatcher. Without categories it returns a fixed
    * message with code 999 and sends nothing. Otherwise it sends the first category's id, the
    * item's template id, title and data, the JSON from secondaryFlag, and params built from
    * postId, reports the elapsed time, and returns the first result with code 0.
    */
   public final Object loadCategoryRecords(String postId, BannerAd item, boolean is_temp, Continuation<? super Pair<String, Integer>> completion) {
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      final class LoadCategoryRecordsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;

         @Override
         public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
               throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            try {
               // The early return comes before the timestamp, so this path leaves lastCall
               // untouched.
               if (Layer.this.getCategories().size() == 0) {
                  return new Pair<>(StringDecoder.decode(""), Boxing.boxInt(999));
               }
               Layer.this.lastCallTime(System.currentTimeMillis());
               // Only ApiException is caught; an empty data list makes get(0) below throw
               // IndexOutOfBoundsException, which propagates through withContext into the
               // launching coroutine.
               List list = ApiService.INSTANCE.generate(((CategoryFragment) Layer.this.getCategories().get(0)).getId(),
                     item.getTemplateId(), item.getTitle(), item.getData(),
                     Layer.access$secondaryFlag(Layer.this, item, is_temp),
                     GiftResultActivity.Companion.buildParams(postId)).getData();
               long elapsed = System.currentTimeMillis() - Layer.this.getLastCallTime();
               BaseCallback.report$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null,
                     null, Boxing.boxLong(elapsed), null, null, null, null, null, 4026, null);
               return new Pair<>(((GenerationResult) list.get(0)).getResult(), Boxing.boxInt(0));
            } catch (ApiException e) {
               e.getMessage();
               int code = e.getCode();
               // A server code of 0 is turned into -1 so that 0 always means success. Example: an
               // ApiException with code 0 yields (null, -1).
               if (code == 0) {
                  code = -1;
               }
               long elapsed = System.currentTimeMillis() - Layer.this.getLastCallTime();
               String codeText = String.valueOf(code);
               BaseCallback.report$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null,
                     null, Boxing.boxLong(elapsed), null, null, null, null, codeText, 1978, null);
               return new Pair<>(null, Boxing.boxInt(code));
            }
         }

         public LoadCategoryRecordsBlock(Continuation<? super LoadCategoryRecordsBlock> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadCategoryRecordsBlock((Continuation) completion);
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            return invoke((CoroutineScope) scope, (Continuation) completion);
         }

         public final Object invoke(CoroutineScope scope, Continuation<? super Pair<String, Integer>> completion) {
            return ((LoadCategoryRecordsBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      return BuildersKt.withContext(Dispatchers.getIO(), new LoadCategoryRecordsBlock(null), completion);
   }

   /**
    * Fetches the template for pageId and postId on the IO dispatcher, returning (template, 0) on
    * success and (null, code) on ApiException, with code 0 mapped to -1 and the failure reported
    * with its elapsed time.
    */
   public final Object loadTemplate(String postId, int pageId, Continuation<? super Pair<String, Integer>> completion) {
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      final class LoadTemplateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;

         @Override
         public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
               throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            // Stamped outside the try so the elapsed time in the catch covers the whole request.
            Layer.this.lastCallTime(System.currentTimeMillis());
            try {
               String template = ApiService.INSTANCE.fetchTemplate(pageId, postId, null, true);
               return new Pair<>(template, Boxing.boxInt(0));
            } catch (ApiException e) {
               e.getMessage();
               int code = e.getCode();
               if (code == 0) {
                  code = -1;
               }
               long elapsed = System.currentTimeMillis() - Layer.this.getLastCallTime();
               String codeText = String.valueOf(code);
               BaseCallback.report$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null,
                     null, Boxing.boxLong(elapsed), null, null, null, null, codeText, 1978, null);
               return new Pair<>(null, Boxing.boxInt(code));
            }
         }

         public LoadTemplateBlock(Continuation<? super LoadTemplateBlock> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadTemplateBlock((Continuation) completion);
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            return invoke((CoroutineScope) scope, (Continuation) completion);
         }

         public final Object invoke(CoroutineScope scope, Continuation<? super Pair<String, Integer>> completion) {
            return ((LoadTemplateBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      return BuildersKt.withContext(Dispatchers.getIO(), new LoadTemplateBlock(null), completion);
   }

   /**
    * Refreshes items and pending through pushResult, with postId as the preview and auto_size as
    * the category switch, then fetches categories built with params from result. On success it
    * appends them to the shared categories list and returns that same list object; on ApiException
    * categories is left unchanged and an (error message, code) pair is returned.
    */
   public final Object fetchFromServer(String postId, String result, boolean auto_size, Continuation<? super Pair<Pair<String, Integer>, ? extends List<CategoryFragment>>> completion) {
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      final class FetchFromServerBlock extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;

         @Override
         public final Object invokeSuspend(Object outcome) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (label != 0) {
               throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(outcome);
            // Runs before the request and on the IO thread, so items and pending change even when
            // the fetch fails.
            Layer.access$pushResult(Layer.this, postId, auto_size);
            try {
               List<CategoryFragment> list = ApiService.INSTANCE.fetchCategories(postId, null, true,
                     GiftResultActivity.Companion.buildParams(result)).getData();
               Layer.this.getCategories().addAll(list);
               // The returned list is the live field, so later fetches append to what the caller
               // already holds.
               return new Pair<>(null, Layer.this.getCategories());
            } catch (ApiException e) {
               String message = e.getMessage();
               String errorMessage = message == null ? StringDecoder.decode("") : message;
               int code = e.getCode();
               return new Pair<>(new Pair<>(errorMessage, Boxing.boxInt(code)), null);
            }
         }

         public FetchFromServerBlock(Continuation<? super FetchFromServerBlock> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FetchFromServerBlock((Continuation) completion);
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            return invoke((CoroutineScope) scope, (Continuation) completion);
         }

         public final Object invoke(CoroutineScope scope,
               Continuation<? super Pair<Pair<String, Integer>, ? extends List<CategoryFragment>>> completion) {
            return ((FetchFromServerBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      return BuildersKt.withContext(Dispatchers.getIO(), new FetchFromServerBlock(null), completion);
   }

   static {
      StringDecoder.decode("");
   }

   /**
    * Static forwarders used by the nested coroutine classes; each passes its arguments straight to
    * the instance member or field of the given Layer.
    */
   public static final Object access$searchCategories(Layer layer, String value, Continuation continuation) {
      return layer.searchCategories(value, continuation);
   }

   public static final Object access$buildRecords(Layer layer, String postId, Continuation continuation) {
      return layer.buildRecords(postId, continuation);
   }

   public static final void access$pushResult(Layer layer, String preview, boolean isCategory) {
      layer.pushResult(preview, isCategory);
   }

   public static final MutableLiveData access$getRecordsMutable$p(Layer layer) {
      return layer.recordsMutable;
   }

   public static final MutableLiveData access$getResultMutable$p(Layer layer) {
      return layer.resultMutable;
   }

   public static final Object access$loadCategoryRecords(Layer layer, String postId, BannerAd item, boolean is_temp, Continuation continuation) {
      return layer.loadCategoryRecords(postId, item, is_temp, continuation);
   }

   public static final Object access$loadTemplate(Layer layer, String postId, int pageId, Continuation continuation) {
      return layer.loadTemplate(postId, pageId, continuation);
   }

   public static final MutableLiveData access$getKeyMutable$p(Layer layer) {
      return layer.keyMutable;
   }

   public static final JSONArray access$secondaryFlag(Layer layer, BannerAd item, boolean is_temp) {
      return layer.secondaryFlag(item, is_temp);
   }

   /**
    * Returns the live pending list, not a copy.
    */
   public final List<BannerAd> getPending() {
      return this.pending;
   }

   /**
    * Exposes the template pair posted by launchRecords.
    */
   public final LiveData<Pair<String, Integer>> openedFromNotify() {
      return this.result;
   }

   public final LiveData<Boolean> extraTag() {
      return this.flag;
   }

   /**
    * Returns the live items list, not a copy.
    */
   public final List<BannerAd> checkedValue() {
      return this.items;
   }

   public final long getLastCallTime() {
      return this.lastCall;
   }

   /**
    * Loads the template for postId and pageId and posts the (template, code) pair to
    * resultMutable.
    */
   public final void launchRecords(String postId, int pageId) {
      final class SearchLaunch extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         public int label;
         public Object savedData;

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            MutableLiveData data;
            if (state != 0) {
               if (state != 1) {
                  throw new IllegalStateException(StringDecoder.decode(""));
               }
               data = (MutableLiveData) savedData;
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               // Captured into savedData before the call so the resumed branch posts to the same
               // LiveData.
               data = Layer.access$getResultMutable$p(Layer.this);
               Layer layer = Layer.this;
               String id = postId;
               int page = pageId;
               savedData = data;
               label = 1;
               Object loaded = Layer.access$loadTemplate(layer, id, page, this);
               if (loaded == suspended) {
                  return suspended;
               }
               result = loaded;
            }
            data.setValue(result);
            return Unit.INSTANCE;
         }

         public SearchLaunch(Continuation<? super SearchLaunch> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new SearchLaunch((Continuation) completion);
         }

         @Override
         public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((SearchLaunch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchLaunch(null));
   }

   /**
    * Exposes the pair posted by fetchRecords and dialog.
    */
   public final LiveData<Pair<String, Integer>> extraFooter() {
      return this.key;
   }

   /**
    * Exposes the (error, ads) pair posted by itemCount.
    */
   public final LiveData<Pair<Pair<String, Integer>, List<BannerAd>>> extraLabel() {
      return this.records;
   }

   /**
    * T is inferred as an unchecked type at the call site, so a checked throwable leaves without
    * being declared or wrapped; the RuntimeException return type only lets callers write throw in
    * front of the call.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
