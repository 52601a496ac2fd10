package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_SpamMessagesModel;

import java.util.List;

/** The type of assets/spam.json: a list of AGMG_SpamMessagesModel. */
public class SpamListType extends com.fasterxml.jackson.core.type.TypeReference<List<AGMG_SpamMessagesModel>> {
}
