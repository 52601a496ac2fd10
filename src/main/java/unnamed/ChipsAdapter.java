/*
 * Backs a RecyclerView that shows the selected contacts as chips, followed by one trailing slot
 * holding the chips input's shared edit text. Positions 0 to chips.size()-1 are chip rows, and
 * position chips.size() is the edit text, which is why the item count is one more than the number
 * of chips. Deleting a chip through removeChip notifies every entry in chipsInput.chipListeners.
 * Depending on the entry's kind, it either updates the compose fragment's header or puts the
 * contact back into a host's suggestion lists. It then restores the hint when no chips remain and
 * rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

import java.util.ArrayList;

public final class ChipsAdapter extends RecyclerView.Adapter {
   /**
    * Selected ChipContact entries in display order; the edit-text slot is never stored here.
    */
   public final ArrayList chips = new ArrayList();
   public final Context context;
   public final AGMG_ChipsInput chipsInput;
   public final RecyclerView recyclerView;
   public final String hint;
   public final ChipEditText editText;

   public ChipsAdapter(Context context, AGMG_ChipsInput chipsInput, RecyclerView recyclerView) {
      this.context = context;
      this.chipsInput = chipsInput;
      this.recyclerView = recyclerView;
      // The hint is read once here so it can be put back whenever the list of chips becomes empty.
      this.hint = chipsInput.getHint();
      this.editText = chipsInput.getEditText();
      this.editText.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      this.editText.setHint(this.hint);
      this.editText.setBackgroundResource(17170445);
      this.editText.setImeOptions(2);
      this.editText.requestFocus();
      this.editText.setPrivateImeOptions("nm");
      this.editText.setInputType(524464);
      // The key listener and the text watcher get this adapter, so they work on the same chips
      // list this class renders.
      this.editText.setOnKeyListener(new ComposeKeyListener(this, 0));
      this.editText.addTextChangedListener(new TextWatcherAdapter(this, 0));
   }

   /**
    * The index must be non-negative, and one at or past the end is ignored. For example, with
    * three chips removeChip(3) does nothing, while removeChip(1) drops the second chip and then
    * notifies the listeners.
    */
   public final void removeChip(int index) {
      if (index < this.chips.size()) {
         ChipContact chipContact = (ChipContact) this.chips.get(index);
         this.chips.remove(index);
         this.chips.size();

         for (ChipEntry entry : (ArrayList<ChipEntry>) this.chipsInput.chipListeners) {
            // Entries of kind 0 are skipped, kind 1 targets the compose fragment, and any other
            // kind targets a ChipsHost whose suggestion lists get the contact back.
            switch (entry.kind) {
            case 0:
               continue;
            case 1: {
               new Thread(new ChipEntryRunnable(entry, 0)).start();
               MessageComposeFragment fragment = (MessageComposeFragment) entry.target;
               // The header, divider and container background change only once no selected chip is
               // left.
               if (fragment.binding.chipsInput.getSelectedChipList().isEmpty()) {
                  fragment.binding.selectedHeader.setVisibility(View.GONE);
                  fragment.binding.selectedDivider.setVisibility(View.GONE);
                  fragment.binding.inputContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_round_corner_color_grey));
               }
               continue;
            }
            default: {
               // Put the removed contact back into the suggestion lists
               ChipsHost adapter = (ChipsHost) entry.target;
               // Because of the break, only the first matching contact in allContacts triggers the
               // re-add, and a contact not found there is not put back.
               for (ChipContact contact : (ArrayList<ChipContact>) adapter.allContacts) {
                  if (contact.equals(chipContact)) {
                     ArrayList displayed = adapter.displayedContacts;
                     displayed.add(chipContact);
                     ArrayList available = adapter.availableContacts;
                     available.add(chipContact);
                     // Both lists are re-sorted because the contact was appended at their ends.
                     displayed.sort(adapter.comparator);
                     available.sort(adapter.comparator);
                     adapter.notifyDataSetChanged();
                     break;
                  }
               }
               continue;
            }
            }
         }

         if (this.chips.isEmpty()) {
            this.editText.setHint(this.hint);
         }

         // A full refresh is needed because the click listeners bound to each chip hold the
         // position captured at bind time, and after a removal those positions shift.
         this.notifyDataSetChanged();
      }

   }

   @Override
   public final int getItemCount() {
      // The extra row is the edit text, so even an empty chip list shows one item.
      return this.chips.size() + 1;
   }

   @Override
   public final long getItemId(int position) {
      return ((ChipContact) this.chips.get(position)).hashCode();
   }

   @Override
   public final int getItemViewType(int position) {
      // Position chips.size() is type 0, the edit text, and every earlier position is type 1, a
      // chip.
      return position == this.chips.size() ? 0 : 1;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
      RecyclerView.ViewHolder holder;
      if (type == 0) {
         // Every type-0 holder wraps the one editText created by chipsInput.
         holder = new EmptyViewHolder(this.editText);
      } else {
         holder = new ChipViewHolder(this.chipsInput.getChipView());
      }

      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int count = this.chips.size();
      if (position == count) {
         if (this.chips.isEmpty()) {
            this.editText.setHint(this.hint);
         }

         ViewGroup.LayoutParams layoutParams = this.editText.getLayoutParams();
         // The edit slot's width is reset to 50 dp on each bind.
         layoutParams.width = DimensionUtils.dpToPx(50);
         this.editText.setLayoutParams(layoutParams);
         this.editText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
      } else if (this.getItemCount() > 1) {
         ChipView chipView = ((ChipViewHolder) holder).chipView;
         ChipContact contact = (ChipContact) this.chips.get(position);
         // The contact's label and avatar values are copied onto the chip view before update()
         // redraws it.
         chipView.contact = contact;
         chipView.label = chipView.contact.getLabel();
         chipView.avatarUri = chipView.contact.getAvatarUri();
         chipView.avatarDrawable = chipView.contact.getAvatarDrawable();
         chipView.update();
         // Both listeners capture this position; the chip-click one is attached only when
         // chipClickEnabled is set.
         chipView.setOnDeleteClicked(new ChipClickListener(this, position, 0));
         if (this.chipsInput.chipClickEnabled) {
            chipView.setOnChipClicked(new ChipClickListener(this, position, 1));
         }
      }

   }
}
