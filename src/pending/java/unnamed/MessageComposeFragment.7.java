package unnamed;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.View;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends BaseDialogFragment implements View.OnClickListener {

    public ComposeViewHolder binding;

    public String mmsPartId;

    public AppDialog dialog;

    public String contactName;

    public String contactName2;

    public int selectedChipCount;

    public long threadId;

    public List pendingItems = new ArrayList<>();

    public final byte[] readAudioFile(String audioFilePath) {
        byte[] audioBytes = new byte[0];
        try {
            InputStream in = new FileInputStream(audioFilePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Data is copied in 10240-byte chunks, so a 25000-byte file takes three reads plus the
            // final end-of-stream read.
            byte[] buffer = new byte[10240];
            int bytesRead = Integer.MAX_VALUE;
            while (true) {
                try {
                    bytesRead = in.read(buffer, 0, buffer.length);
                    if (bytesRead <= 0) break;
                } catch (IOException e) {
                    Log.e("AGMG_FragmentMessages", "getAudioByte: " + e.getMessage());
                }
                out.write(buffer, 0, bytesRead);
            }
            byte[] audioBytes2 = out.toByteArray();
            return audioBytes2;
        } catch (FileNotFoundException e2) {
            Log.e("AGMG_FragmentMessages", "getAudioByte: " + e2.getMessage());
            // A missing file gives an empty array rather than null, so callers can always read its
            // length.
            return audioBytes;
        }
    }

    public final byte[] readUriBytes(Uri uri) {
        byte[] bytes = new byte[0];
        try {
            InputStream in2 = requireActivity().getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            int bytesRead = Integer.MAX_VALUE;
            while (true) {
                try {
                    Objects.requireNonNull(in2);
                    bytesRead = in2.read(buffer, 0, buffer.length);
                    // End of stream is signalled by -1; 0 only occurs for a zero-length request,
                    // so both stop the loop.
                    if (bytesRead <= 0) break;
                } catch (IOException e) {
                    Log.e("AGMG_FragmentMessages", "mgGetBytes: " + e.getMessage());
                }
                out.write(buffer, 0, bytesRead);
            }
            bytes = out.toByteArray();
            in2.close();
            return bytes;
        } catch (IOException e2) {
            LogHelper.logError(e2, new StringBuilder("mgGetBytes: "), "AGMG_FragmentMessages");
        }
        return bytes;
    }

    public final String readMmsText(String id) {
        // The id is appended as-is to the MMS part content URI.
        Uri partURI = Uri.parse("content://mms/part/" + id);
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            is = requireActivity().getContentResolver().openInputStream(partURI);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                BufferedReader reader = new BufferedReader(isr);
                // Lines are joined without their line breaks, so a part holding "a\nb" comes back
                // as "ab"; an unopenable or missing part yields "".
                String temp = reader.readLine();
                while (temp != null) {
                    sb.append(temp);
                    temp = reader.readLine();
                }
            }
        } catch (IOException e) {
            Log.e("AGMG_FragmentMessages", "mgGetMmsText: " + e.getMessage());
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                LogHelper.logError(e, new StringBuilder("mgGetMmsText: "), "AGMG_FragmentMessages");
            }
        }
        return sb.toString();
    }

    public final void updateSimIcon() {
        // Check if this app is set as the default SMS app
        if (isDefaultSmsApp()) {

            // Get the SubscriptionManager instance
            SubscriptionManager subscriptionManager = SubscriptionManager.from(requireActivity());

            // Check READ_PHONE_STATE permission
            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Without READ_PHONE_STATE the subscription list cannot be read, so the badge is
                // left in whatever state it already had.
                return;
            }

            // Check if there are any active subscriptions
            if (!subscriptionManager.getActiveSubscriptionInfoList().isEmpty()) {

                // Check if there are multiple active subscriptions
                if (subscriptionManager.getActiveSubscriptionInfoCount() > 1) {
                    // Show the badge overlay if multiple SIM cards are active
                    binding.badgeOverlay.setVisibility(View.VISIBLE);
                    // Keeps the active subscriptions so a SIM can later be picked from them.
                    pendingItems = subscriptionManager.getActiveSubscriptionInfoList();

                    // Set the SIM icon based on the selected SIM in settings
                    if (Objects.requireNonNull(AGMG_SplashActivity.preferences.getSelectedSimSlot()).isEmpty()) {
                        binding.badgeOverlay.setImageResource(R.drawable.iv_no_sim_selected);
                    } else {
                        // Slot "0" maps to the first-SIM icon and "1" to the second; any other
                        // stored value leaves the icon as it was.
                        if (AGMG_SplashActivity.preferences.getSelectedSimSlot().equals("0")) {
                            binding.badgeOverlay.setImageResource(R.drawable.iv_sim1_selected);
                        } else if (AGMG_SplashActivity.preferences.getSelectedSimSlot().equals("1")) {
                            binding.badgeOverlay.setImageResource(R.drawable.iv_sim2_selected);
                        }
                    }
                } else {

                    // Only one active SIM card, hide the badge and set the default SIM
                    AGMG_SplashActivity.preferences.setSelectedSimSlot(String.valueOf(((SubscriptionInfo) subscriptionManager.getActiveSubscriptionInfoList().get(0)).getSimSlotIndex()));
                    AGMG_SplashActivity.preferences.setSelectedSubscriptionId(String.valueOf(((SubscriptionInfo) subscriptionManager.getActiveSubscriptionInfoList().get(0)).getSubscriptionId()));
                    binding.badgeOverlay.setVisibility(View.GONE);
                }

            } else {

                // No active subscriptions, hide the badge
                binding.badgeOverlay.setVisibility(View.GONE);
            }
        }
    }

}
