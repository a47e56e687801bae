package services

import com.aa.swipe.rtn.RtnEvent
import kotlinx.coroutines.flow.Flow

/**
 * One real-time notification connection (a web socket of the RTN service): [connect] opens it when
 * collected and closes it when the collection is cancelled.
 */
interface WebSocketService {
    fun connect(): Flow<RtnEvent>
}
