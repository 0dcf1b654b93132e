package server

import java.math.BigDecimal

/** Tests only: puts money a person paid in into this user's balance on the running stand-in (no route can). */
fun IouServer.topUp(userId: String, yuan: Int) {
    synchronized(this) { users.getValue(userId).apply { account = account.add(BigDecimal(yuan)) } }
}
