/*
 * Shows every Language as a selectable row, with the row whose code matches the saved language
 * preference checked and highlighted. The constructor fills the items, picks the starting
 * selection and then creates clickEvents. bind draws each row from selectedLanguage, and
 * selectLanguage moves the selection and asks both affected rows to redraw.
 */
package app.menu;

import app.chat2.Language;
import app.theme.ColorManager;
import app.ui.BindingListAdapter;
import app.ui.binding.ItemLanguageBinding;
import app.util.ViewUtils;

import app.action.ItemClickAction;
import kotlin.collections.ArraysKt;
import io.reactivex.subjects.PublishSubject;
import app.prefs.SettingsPrefs;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends BindingListAdapter {
   /**
    * The row drawn as chosen; the constructor leaves it null when no Language code matches the
    * stored preference.
    */
   public Language selectedLanguage;
   public final SettingsPrefs prefs;
   public final ColorManager colorManager;
   public final PublishSubject clickEvents;

   public LanguageAdapter(SettingsPrefs lsPrefs, ColorManager colorManager) {
      super(LanguageItemInflater.INSTANCE);
      Intrinsics.checkNotNullParameter(lsPrefs, "lsPrefs");
      Intrinsics.checkNotNullParameter(colorManager, "colorManager");
      this.prefs = lsPrefs;
      this.colorManager = colorManager;
      this.setItems(ArraysKt.asList(Language.values()));
      // Linear search for the first Language whose languageCode equals the preference value; if
      // the items run out, found becomes null and that null is selected.
      Iterator iterator = ((Iterable)this.items).iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
      } while (!((Language)found).languageCode.equals(this.prefs.language.get()));

      this.selectLanguage((Language)found);
      this.clickEvents = PublishSubject.create();
   }

   @Override
   public final void bind(Object item, ViewBinding itemBinding, int position) {
      Language language = (Language)item;
      ItemLanguageBinding binding = (ItemLanguageBinding)itemBinding;
      Intrinsics.checkNotNullParameter(binding, "binding");
      binding.version.setImageResource(language.flagResId);
      LsTextView languageName = binding.languageName;
      languageName.setText(languageName.getContext().getString(language.nameResId));
      // 0 and 8 are View.VISIBLE and View.GONE, so only the selected row shows the check mark.
      binding.checkView.setVisibility(this.selectedLanguage == language ? 0 : 8);
      LsImageView icon = binding.icon;
      Language selected = this.selectedLanguage;
      ColorManager colorManager = this.colorManager;
      // The icon's tint and background tint both use the theme's highlight color on the selected
      // row and its normal color everywhere else.
      ViewUtils.setTint(icon, selected == language ? colorManager.theme.highlightColor() : colorManager.theme.normalColor());
      ViewUtils.setBackgroundTint(icon, this.selectedLanguage == language ? colorManager.theme.highlightColor() : colorManager.theme.normalColor());
      ConstraintLayout root = binding.getRoot();
      // A fresh ItemClickAction carrying this row's Language is installed on every bind, so a
      // recycled row reports the language it now shows.
      ViewUtils.setClickListener(root, new ItemClickAction(this, 1, language), 1);
   }

   /**
    * The old index must be read before selectedLanguage is overwritten, or the previous row would
    * keep its check. Null or an unknown language only refreshes the old row; reselecting the same
    * language notifies its row twice.
    */
   public final void selectLanguage(Language language) {
      List items = this.items;
      int index = items.indexOf(language);
      if (index != -1) {
         this.notifyItemChanged(index);
      }

      int previousIndex = this.items.indexOf(this.selectedLanguage);
      if (previousIndex != -1) {
         this.notifyItemChanged(previousIndex);
      }

      this.selectedLanguage = language;
   }
}
