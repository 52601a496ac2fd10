/*
 * Runs one of several billing steps chosen by type, with primary and secondary holding that step's
 * inputs. Type 3 and the else branch (type 4) build a client handle and start its connection with
 * a container of config, executors and a connection holder. Types 0 and 1 take a connection
 * response and, only when its code is 0, start one query for each product type, "inapp" then
 * "subs", registering each query's holder with the connection holder first. Type 2 checks that the
 * client is ready and submits a purchase query, or posts itself again when it is not ready.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.yandex.metrica.impl.ob.p
import com.yandex.metrica.impl.ob.q
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.Executor

class BillingWorkRunnable : TaskBase {
    /**
     * Selects the branch in runTask. The casts in each branch fix what primary and secondary must
     * hold for that type, and a mismatch throws ClassCastException.
     */
    val type: Int
    val primary: Any
    val secondary: Any

    constructor(type: Int, primary: Any, secondary: Any) : super(1) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Sets type 4, which no branch names, so runTask takes the else branch. There secondary must
     * be this GroupCard and primary the config passed into the new container.
     */
    constructor(c: GroupCard, d: p) : super(1) {
        type = 4
        primary = d
        secondary = c
    }

    override fun runTask() {
        when (type) {
            0 -> {
                val d = primary as ItemBinding
                // Only a response code of 0 starts queries; any other code ends the step without a
                // query or a retry.
                if ((secondary as BillingResponse).responseCode == 0) {
                    for (skuType in listOf("inapp", "subs")) {
                        // Each product type gets its own holder. It joins the connection holder's
                        // listener set before its query task is executed.
                        val taggedHolder = TaggedHolder(
                            d.config as p,
                            d.billingClient as BillingClientHandle,
                            d.utilsProvider as q,
                            skuType,
                            d.connectionHolder as ConnectionHolder
                        )
                        ((d.connectionHolder as ConnectionHolder).listeners as LinkedHashSet<Any>).add(taggedHolder)
                        (d.utilsProvider as q).c().execute(
                            BillingQueryTask(
                                skuType,
                                taggedHolder,
                                d,
                                0
                            )
                        )
                    }
                }
            }

            1 -> {
                val c = primary as ComponentContainer
                if ((secondary as BillingResponse).responseCode == 0) {
                    // Same pattern as type 0, but each product type gets a fresh
                    // PendingQueryState, the holder goes into the pendingTasks set, and the query
                    // runs on the container's uiExecutor.
                    for (skuType in Arrays.asList("inapp", "subs") as List<String?>) {
                        val purchaseHistoryParams = PendingQueryState()
                        val connectionHolder = c.connectionHolder as ConnectionHolder
                        val groupCard = GroupCard(
                            c.config as p,
                            c.workerExecutor as Executor,
                            c.uiExecutor as Executor,
                            c.billingClient as BillingClientHandle,
                            c.utilsProvider as q,
                            skuType,
                            connectionHolder,
                            purchaseHistoryParams
                        )
                        (connectionHolder.pendingTasks as HashSet<Any>).add(groupCard)

                        val runnable = BillingQueryTask(
                            c,
                            skuType,
                            groupCard,
                            1,
                            false
                        )
                        (c.uiExecutor as Executor).execute(runnable)
                    }
                }
            }

            2 -> {
                val d = primary as ComponentContainer
                // When the client is not ready, this runnable is wrapped in PostedWork and handed
                // to an executor taken from uiExecutor instead of querying.
                if ((d.workerExecutor as BillingClientHandle).isReady()) {
                    val hh = d.workerExecutor as BillingClientHandle
                    val ho = secondary as TaggedHolder
                    if (!hh.isReady()) {
                        val ph = BillingResults.notReady
                        hh.logEvent(BillingLogs.entry(2, 9, ph))
                        ho.onResponse(ph, zzai.zzk())
                    } else {
                        // The product type comes from d.config. An empty value answers the
                        // listener with the invalid-product-type result and submits nothing.
                        val itemType = d.config as String
                        if (TextUtils.isEmpty(itemType)) {
                            zzb.zzk("BillingClient", "Please provide a valid product type.")
                            val f = BillingResults.invalidProductType
                            hh.logEvent(BillingLogs.entry(50, 9, f))
                            ho.onResponse(f, zzai.zzk())
                        } else {
                            val future = hh.submit(
                                PurchaseQueryCallable(hh, itemType, ho, 1),
                                PostRunnable(20, hh, ho),
                                hh.callbackHandler()
                            )
                            // A null future means the query was not scheduled, so the listener
                            // still gets a response, built from the handle's failureResult.
                            if (future == null) {
                                val g = hh.failureResult()
                                hh.logEvent(BillingLogs.entry(25, 9, g))
                                ho.onResponse(g, zzai.zzk())
                            }
                        }
                    }
                } else {
                    (d.uiExecutor as q).a().execute(PostedWork(this, 4))
                }
            }

            3 -> {
                val d = primary as DialogViewBinding
                val context: Context? = d.context as Context?
                val c = ListenerStub(7)
                val o = MultiTypeHelper(5)
                // A null context throws IllegalArgumentException before any client handle is
                // built.
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                val hh = BillingClientHandle(o, context, c)
                val config = secondary as p
                val connectionHolder = ConnectionHolder(hh, 23)
                // Fills the same four fields that the type 0 branch reads back from its
                // ItemBinding.
                val binding = ItemBinding()
                binding.config = config
                binding.billingClient = hh
                binding.utilsProvider = d
                binding.connectionHolder = connectionHolder
                hh.startConnection(binding)
            }

            else -> {
                val c = secondary as GroupCard
                val context2 = c.context as Context?
                val c2 = MultiTypeHelper(7)
                val o2 = MultiTypeHelper(5)
                if (context2 == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                val hh2 = BillingClientHandle(o2, context2, c2)
                val workerExecutor = c.workerExecutor as Executor
                val connectionHolder = ConnectionHolder(hh2, 22)
                // The container holds the config, both executors, the new client, the GroupCard
                // and the connection holder. Its config, executor and connection-holder fields are
                // the ones the type 1 branch reads.
                hh2.startConnection(
                    ComponentContainer(
                        primary as p,
                        workerExecutor,
                        c.uiExecutor as Executor,
                        hh2,
                        c,
                        connectionHolder
                    )
                )
            }
        }
    }
}
