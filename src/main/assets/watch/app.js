// Shared by the watch pages: prompt() hands "service,payload" to the app, which answers the
// server's reply text ("[id,service,status]") or null when the request failed.
function $(id) { return document.getElementById(id); }
function show(text) { $('msg').innerHTML = text; }
function send(request) {
  var reply = prompt(request);
  show(reply != null && /,[02]\]$/.test(reply) ? '设置成功' : '设置失败，请稍后再试');
  return reply;
}
function locate(type) {
  var reply = prompt('7,' + type + '@');
  var f = reply == null ? [] : reply.slice(reply.lastIndexOf(',') + 1, -1).split('@');
  show(f.length < 3 ? '定位失败，请稍后再试' : f[2] + '（经度' + f[0] + '，纬度' + f[1] + '）');
}
function datapage() { return prompt('datapage') || ''; }
