package ul

import xl.x_2

/**
 * Declares no members beyond those inherited from x_2.
 */
interface b_2 : x_2
